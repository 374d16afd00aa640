// Stand-in for the host (LWJGL 2): the OpenGL 1.2 constant the mod names.
package org.lwjgl.opengl;

public class GL12
{
    public static final int GL_RESCALE_NORMAL = 32826;
}
