// Stand-in for the matrix functions of libGDX's native library (column-major 4x4).
package belsato.device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import android.opengl.Matrix;

import com.badlogic.gdx.math.Matrix4;

@Implements(Matrix4.class)
public class ShadowMatrix4 {

	@Implementation
	protected static void mul(float[] mata, float[] matb) {
		float[] result = new float[16];
		Matrix.multiplyMM(result, 0, mata, 0, matb, 0);
		System.arraycopy(result, 0, mata, 0, 16);
	}

	@Implementation
	protected static boolean inv(float[] values) {
		float[] result = new float[16];
		if (!Matrix.invertM(result, 0, values, 0))
			return false;
		System.arraycopy(result, 0, values, 0, 16);
		return true;
	}
}
