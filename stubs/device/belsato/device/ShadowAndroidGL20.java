// Stand-in for the GPU behind libGDX's GLES 2.0 binding: every call without a method here does
// nothing; shaders and programs get handles and always compile and link.
package belsato.device;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.GL20;

@Implements(AndroidGL20.class)
public class ShadowAndroidGL20 {

	private static int handles;

	@Implementation
	protected int glCreateShader(int type) {
		return ++handles;
	}

	@Implementation
	protected int glCreateProgram() {
		return ++handles;
	}

	@Implementation
	protected void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Always reports success, where a real driver fails invalid shaders.
		params.put(0, pname == GL20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
	}
}
