// Replacement of the JavaObject library, written from its callers in this project.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The class itself; a nested class may be named with a dot (android.graphics.Paint.Style). */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classFor(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Constructor<?> c : classFor(className).getConstructors()) {
			Object[] a = convert(c, args);
			if (a != null) {
				setObject(c.newInstance(a));
				return this;
			}
		}
		throw new NoSuchMethodException(className);
	}

	public Object GetField(String field) throws Exception {
		Object o = getObject();
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		return c.getField(field).get(o instanceof Class ? null : o);
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		// Methods are looked up only on the wrapped object's own class, so after InitializeStatic
		// the named class's static methods are not found, unlike the JavaObject library, which
		// calls them.
		for (Method m : getObject().getClass().getMethods()) {
			Object[] a = m.getName().equals(method) ? convert(m, args) : null;
			if (a != null)
				return m.invoke(getObject(), a);
		}
		throw new NoSuchMethodException(method);
	}

	private static Class<?> classFor(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			if (dot < 0)
				throw e;
			return classFor(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}

	/** The arguments fitted to the parameters (a String becomes an enum constant), or null where they don't fit. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object[] convert(Executable e, Object[] args) {
		Class<?>[] p = e.getParameterTypes();
		if (p.length != args.length)
			return null;
		Object[] out = new Object[args.length];
		for (int i = 0; i < p.length; i++) {
			Object a = args[i];
			if (p[i].isEnum() && a instanceof String)
				a = Enum.valueOf((Class<Enum>) p[i], (String) a);
			if (!wrap(p[i]).isInstance(a))
				return null;
			out[i] = a;
		}
		return out;
	}

	private static Class<?> wrap(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		return c == int.class ? Integer.class : c == float.class ? Float.class : c == boolean.class ? Boolean.class : c;
	}
}
