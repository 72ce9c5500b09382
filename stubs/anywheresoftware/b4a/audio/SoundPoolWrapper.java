// Replacement of the B4A runtime's SoundPool, written from its callers in this project.
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileOutputStream;
import java.io.InputStream;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build());
	}

	/** Loads the file (an asset is copied to the cache folder first) and returns its sound id. */
	public int Load(String dir, String fileName) throws Exception {
		java.io.File f = new java.io.File(BA.applicationContext.getCacheDir(), fileName);
		try (InputStream in = File.OpenInput(dir, fileName); FileOutputStream out = new FileOutputStream(f)) {
			in.transferTo(out);
		}
		return getObject().load(f.getPath(), 1);
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
