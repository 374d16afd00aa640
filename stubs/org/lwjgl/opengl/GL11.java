// Stand-in for the host (LWJGL 2): draws nothing, but follows the matrix stack's translation and
// scale and the scissor box, so that the game can report where text and items land on the screen.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

public class GL11
{
    public static final int GL_BLEND = 3042;
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

    /** The current translation, in GUI pixels, and scale. */
    public static double x, y, scale = 1;
    private static final Deque<double[]> stack = new ArrayDeque<>();
    private static boolean scissorOn;
    private static int[] scissor = new int[4];

    /** Starts a frame with an empty matrix stack and no scissor test. */
    public static void reset()
    {
        x = y = 0;
        scale = 1;
        stack.clear();
        scissorOn = false;
    }

    /** Whether the scissor box, if on, holds this display pixel (from the bottom left). */
    public static boolean shows(long displayX, long displayY)
    {
        return !scissorOn || displayX >= scissor[0] && displayX < scissor[0] + scissor[2] && displayY > scissor[1] && displayY <= scissor[1] + scissor[3];
    }

    public static void glEnable(int cap)
    {
        scissorOn |= cap == GL_SCISSOR_TEST;
    }

    public static void glDisable(int cap)
    {
        scissorOn &= cap != GL_SCISSOR_TEST;
    }

    public static void glBlendFunc(int source, int destination)
    {}

    public static void glColor4f(float red, float green, float blue, float alpha)
    {}

    public static void glScissor(int x, int y, int width, int height)
    {
        scissor = new int[] {x, y, width, height};
    }

    public static void glPushMatrix()
    {
        stack.push(new double[] {x, y, scale});
    }

    public static void glPopMatrix()
    {
        // Throws on an empty stack; OpenGL only records a stack underflow error.
        double[] top = stack.pop();
        x = top[0];
        y = top[1];
        scale = top[2];
    }

    public static void glTranslated(double dx, double dy, double dz)
    {
        x += dx * scale;
        y += dy * scale;
    }

    public static void glTranslatef(float dx, float dy, float dz)
    {
        glTranslated(dx, dy, dz);
    }

    public static void glScaled(double sx, double sy, double sz)
    {
        // Ignores sy; OpenGL scales each axis by its own factor.
        scale *= sx;
    }
}
