// Stand-in for the phone's GPU surface: a GLES 2.0 device whose surface set-up needs no EGL.
package belsato.device;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.badlogic.gdx.backends.android.AndroidGraphics;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@RealObject
	AndroidGraphics graphics;

	@Implementation
	protected boolean checkGL20() {
		// This always reports GLES 2.0 support, whereas libGDX checks the device's EGL
		// configuration.
		return true;
	}

	@Implementation
	protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
		ReflectionHelpers.callInstanceMethod(graphics, "setupGL", ClassParameter.from(GL10.class, gl));
		ReflectionHelpers.setField(graphics, "lastFrameTime", ShadowSystem.nanoTime());
	}
}
