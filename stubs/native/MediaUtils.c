/*
 * Stand-in for the app's native library libMediaUtils.so, which is not in the tree. It is not the
 * real codec work: it exports the JNI functions that org.cynefen.mediautils.audio.AudioNativeUtils
 * and com.solmelin.slideshow.save.SaveVideo declare and does plain work from their input so that
 * the app's code runs on:
 *   - saveAudio cuts a 16-bit PCM WAV to [start, start + duration) ms and copies any other file
 *     whole, reporting the bytes written through setConvertProgress;
 *   - dealVideo writes the output file (param.title) as a copy of param.sourcePath, reporting
 *     percents through dealPercent, then posts the finished (2) or stopped (1) message to
 *     SaveVideo's handler, or 3 (no video stream) when there is no input;
 *   - stopSave / stopRun make a running job stop.
 */
#include "stub_media.h"

static volatile int audio_stop = 0;
static volatile int video_stop = 0;

/* Bytes written so far, which AudioNativeUtils divides by the size it registered. */
static void audio_progress(void *ctx, long done, long total)
{
    java_ctx *c = (java_ctx *) ctx;
    jclass cls = (*c->env)->GetObjectClass(c->env, c->obj);
    jmethodID m = (*c->env)->GetMethodID(c->env, cls, "setConvertProgress", "(I)V");
    (void) total;
    (*c->env)->DeleteLocalRef(c->env, cls);
    if (m == NULL) {
        (*c->env)->ExceptionClear(c->env);
        return;
    }
    (*c->env)->CallVoidMethod(c->env, c->obj, m, (jint) done);
    if ((*c->env)->ExceptionCheck(c->env)) {
        (*c->env)->ExceptionDescribe(c->env);
        (*c->env)->ExceptionClear(c->env);
    }
}

static void cut_progress(void *ctx, int percent, int time_ms)
{
    java_ctx *c = (java_ctx *) ctx;
    (void) time_ms;
    audio_progress(ctx, (long) percent * c->total / 100, 0);
}

JNIEXPORT jboolean JNICALL
Java_org_cynefen_mediautils_audio_AudioNativeUtils_initConfig(JNIEnv *env, jobject thiz, jobject context)
{
    (void) env; (void) thiz; (void) context;
    return JNI_TRUE;
}

/* Returns 0 when the output is written, -1 when a file cannot be read or written, 1 when stopped. */
JNIEXPORT jint JNICALL
Java_org_cynefen_mediautils_audio_AudioNativeUtils_saveAudio(JNIEnv *env, jobject thiz, jstring inPath,
                                                             jstring outPath, jint start, jint duration)
{
    char *in = dup_jstring(env, inPath), *out = dup_jstring(env, outPath);
    java_ctx ctx;
    mix_item item;
    wav_info w;
    FILE *f;
    int ret, is_wav = 0;
    audio_stop = 0;
    if (in == NULL || out == NULL) {
        free(in);
        free(out);
        return -1;
    }
    java_ctx_init(&ctx, env, thiz);
    if ((f = fopen(in, "rb")) != NULL) {
        is_wav = wav_read_info(f, &w);
        fclose(f);
    }
    if (is_wav && mix_item_load(&item, in, start, duration > 0 ? (long) start + duration : -1)) {
        item.start_ms = 0;
        item.volume = 1.0f;
        ctx.total = item.frames * 2L * item.channels;
        ret = mix_write(out, 0, item.rate, item.channels, item.frames * 1000L / item.rate, &item, 1,
                        cut_progress, &ctx, &audio_stop);
        free(item.samples);
    } else {
        ret = copy_file(in, out, audio_progress, &ctx, &audio_stop);
    }
    free(in);
    free(out);
    return ret;
}

JNIEXPORT void JNICALL
Java_org_cynefen_mediautils_audio_AudioNativeUtils_stopSave(JNIEnv *env, jobject thiz, jint index)
{
    (void) env; (void) thiz; (void) index;
    audio_stop = 1;
}

JNIEXPORT jboolean JNICALL
Java_com_solmelin_slideshow_save_SaveVideo_initVideoConfig(JNIEnv *env, jclass cls, jobject context)
{
    (void) env; (void) cls; (void) context;
    return JNI_TRUE;
}

/* SaveVideo's handler (field mHanler) gets what: 2 finished, 1 stopped, 3 no video stream. */
static void post_message(JNIEnv *env, jobject thiz, int what)
{
    jfieldID id = field_id(env, thiz, "mHanler", "Landroid/os/Handler;");
    jobject handler;
    jclass cls;
    jmethodID m;
    if (id == NULL)
        return;
    handler = (*env)->GetObjectField(env, thiz, id);
    if (handler == NULL)
        return;
    cls = (*env)->GetObjectClass(env, handler);
    m = (*env)->GetMethodID(env, cls, "sendEmptyMessage", "(I)Z");
    if (m != NULL)
        (*env)->CallBooleanMethod(env, handler, m, what);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, cls);
    (*env)->DeleteLocalRef(env, handler);
}

/* Returns 0 when the output is written, 1 when stopped, -1 when there is no input or output. */
JNIEXPORT jint JNICALL
Java_com_solmelin_slideshow_save_SaveVideo_dealVideo(JNIEnv *env, jobject thiz, jobject param)
{
    char *in = get_string(env, param, "sourcePath"), *out = get_string(env, param, "title");
    java_ctx ctx;
    int ret;
    video_stop = 0;
    java_ctx_init(&ctx, env, thiz);
    if (in == NULL || out == NULL || file_size(in) < 0) {
        post_message(env, thiz, 3);
        ret = -1;
    } else {
        ret = copy_file(in, out, percent_progress, &ctx, &video_stop);
        if (ret >= 0)
            post_message(env, thiz, ret == 0 ? 2 : 1);
    }
    free(in);
    free(out);
    return ret;
}

JNIEXPORT void JNICALL
Java_com_solmelin_slideshow_save_SaveVideo_stopRun(JNIEnv *env, jobject thiz, jint id)
{
    (void) env; (void) thiz; (void) id;
    video_stop = 1;
}
