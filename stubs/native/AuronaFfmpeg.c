/*
 * Stand-in for the app's native library libAuronaFfmpeg.so (the codec library), which is not in
 * the tree. It is not the real codec work. The Java classes load it before libAuronaUtils.so and
 * declare no JNI function of their own in it, so it exports none: loading it is all they need.
 * The plain media work of the stand-ins is in AuronaUtils.c (with stub_media.h).
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void) vm; (void) reserved;
    return JNI_VERSION_1_6;
}
