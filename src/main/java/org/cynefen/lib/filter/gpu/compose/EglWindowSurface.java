/*
 * Builds an EGL14 setup that renders OpenGL ES 2 into an Android Surface. The constructor
 * initializes the default display, picks an RGB888 recordable config, and creates a context and a
 * window surface on the given Surface. Callers call makeCurrent before drawing, may set a
 * presentation time, then swap buffers. release tears everything down and releases the Surface
 * too.
 */
package org.cynefen.lib.filter.gpu.compose;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * 封装了一个 EGL 14 的使用
 */
public final class EglWindowSurface {
    /**
     * Config attribute asking for surfaces that can feed a video encoder's input Surface; EGL14
     * defines no constant for it.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private Surface surface = null;

    private EGLDisplay display = null;
    private EGLContext eglContext = null;
    private EGLSurface eglSurface = null;

    public EglWindowSurface(Surface inputSurface) {
        int[] contextAttrs;
        if (inputSurface == null) {
            throw new NullPointerException();
        }
        this.surface = inputSurface;

        /* 获取默认的 Display 对象 */
        this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }

        /* 初始化明显示系统 */
        int[] version = new int[2];
        // Major and minor versions are written to version[0] and version[1]; on failure display is
        // nulled before throwing.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }

        int[] configAttrs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        int[] numConfigs = new int[1];
        EGLConfig[] eglConfigs = new EGLConfig[1];
        // Asks for at most one config, and only the first match is used for both the context and
        // the surface.
        if (!EGL14.eglChooseConfig(display, configAttrs, 0,
                eglConfigs, 0, eglConfigs.length, numConfigs, 0)) {
            throw new RuntimeException("unable to find RGB888+recordable ES2 EGL config");
        }

        contextAttrs = new int[3];
        contextAttrs[0] = EGL14.EGL_CONTEXT_CLIENT_VERSION;
        contextAttrs[1] = 2;
        contextAttrs[2] = EGL14.EGL_NONE;
        // The calling thread's current context is passed as the share context, so GL objects are
        // shared only when one is current; otherwise EGL_NO_CONTEXT is returned and nothing is
        // shared.
        eglContext = EGL14.eglCreateContext(display, eglConfigs[0],
                EGL14.eglGetCurrentContext(),
                contextAttrs, 0);
        ImageLoadListener.checkEglError("eglCreateContext");
        if (this.eglContext == null) {
            throw new RuntimeException("null context");
        }

        int[] surfaceAttibs = {EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreateWindowSurface(display,
                eglConfigs[0], this.surface, surfaceAttibs, 0);
        ImageLoadListener.checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
    }


    public final void release() {
        // The surface and context are destroyed before the thread is released and the display
        // terminated; the Surface is released last and the fields are nulled.
        EGL14.eglDestroySurface(display, eglSurface);
        EGL14.eglDestroyContext(display, eglContext);
        EGL14.eglReleaseThread();
        EGL14.eglTerminate(display);
        surface.release();

        surface = null;
        display = null;
        eglContext = null;
        eglSurface = null;
    }

    public final void makeCurrent() {
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Returns false on failure instead of throwing, so the caller must check the result.
     */
    public final boolean swapBuffers() {
        return EGL14.eglSwapBuffers(display, eglSurface);
    }

    /**
     * The timestamp is in nanoseconds and applies to the next swapBuffers, so it must be set
     * before that call.
     */
    public final void setPresentationTime(long nsecs) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, nsecs);
    }
}
