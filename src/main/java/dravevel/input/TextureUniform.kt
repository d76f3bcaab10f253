/*
 * Binds a 2D texture to the unit stored in its value and points the sampler uniform at that unit;
 * unbind leaves the binding in place.
 */
package dravevel.input

import android.opengl.GLES20

class TextureUniform(name: String, value: TextureUniformValue) : Uniform(name, value), Bindable {
    override fun bind() {
        val textureValue = value as TextureUniformValue
        val textureUnit = textureValue.textureUnit
        // Units are offsets from GL_TEXTURE0, e.g. unit 2 activates GL_TEXTURE2.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureValue.textureId)
        GLES20.glUniform1i(location, textureUnit)
    }

    override fun unbind() {}
}
