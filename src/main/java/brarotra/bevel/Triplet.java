/*
 * Plain 3D double vector whose length and dot-product helpers read only their arguments, not this.
 */
package brarotra.bevel;

public class Triplet {
	public double X;
	public double Y;
	public double Z;

	public double NormTriplet(Triplet Temp) {
		return Math.sqrt(Temp.X * Temp.X + Temp.Y * Temp.Y + Temp.Z * Temp.Z);
	}

	public double DotTriplet(Triplet a, Triplet b) {
		return (a.X * b.X + a.Y * b.Y + a.Z * b.Z);
	}

}
