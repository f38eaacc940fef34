/*
 * Stand-in for the app's native library libAuronaUtils.so, which is not in the tree. It is not the
 * real codec work: it exports the JNI functions that com.solmelin.audioutils.jninative.AudioNativeUtils,
 * com.solmelin.mediautils.video.jninative.ReverseUtils and
 * com.solmelin.mutimediaselector.pick.loader.jniNative.LoaderUtils declare, and does plain work from
 * their input so that the app's code runs on:
 *   - composeAudio mixes the items of audioList that are 16-bit PCM WAV files (wavFileName, else
 *     fileName) into a WAV at outputFileName (outputSampleRate, outputChannels, durationMs long),
 *     each from composeStartMs on, cut, at its volume, repeated when isRepeat; other inputs add
 *     silence;
 *   - convertAudio writes outputFileName from inputFileName: a PCM WAV input is cut (isCut,
 *     startMiSec..endMiSec) and written at the output rate and channels (raw PCM when the output
 *     name ends in .pcm); any other input is copied as it is;
 *   - getAudioInfo / getAudioInfo2 read a PCM WAV's header; for other files only the format (the
 *     name's extension) and isCanDecode (the file can be read) are filled in;
 *   - isSupportFileFormat returns 1 when the file can be read and is not empty, else 0;
 *   - startProc / startProc3 / startProc4 (reverse) and loadIcon write the output file as a copy
 *     of the input;
 *   - progress goes to each class's dealPercent(0, percent); stopRun / stopProc make a running job stop.
 * Results: 0 done, 1 stopped, -1 failed (no input, no output, unreadable file).
 */
#include "stub_media.h"

static volatile int audio_stop = 0;
static volatile int reverse_stop = 0;

/*
 * Progress goes to dealPercent(0, percent) of each class: the percent second, as ReverseUtils
 * (pos, per), LoaderUtils (offset, percent), SaveVideo (slot, pelement) and the listener that
 * AudioProcessor gives AudioNativeUtils (stage, percent) read it.
 */
static void audio_progress(void *ctx, int percent, int time_ms)
{
    java_ctx *c = (java_ctx *) ctx;
    (void) time_ms;
    call_int_int(c->env, c->obj, "dealPercent", 0, percent);
}

static int is_pcm_wav(const char *path)
{
    wav_info w;
    int ret;
    FILE *f = fopen(path, "rb");
    if (f == NULL)
        return 0;
    ret = wav_read_info(f, &w);
    fclose(f);
    return ret;
}

JNIEXPORT jboolean JNICALL
Java_com_solmelin_audioutils_jninative_AudioNativeUtils_initConfig(JNIEnv *env, jclass cls, jobject context)
{
    (void) env; (void) cls; (void) context;
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL
Java_com_solmelin_audioutils_jninative_AudioNativeUtils_composeAudio(JNIEnv *env, jobject thiz, jobject param)
{
    char *out = get_string(env, param, "outputFileName");
    int rate = get_int(env, param, "outputSampleRate", 44100);
    int channels = get_int(env, param, "outputChannels", 2);
    long duration = get_int(env, param, "durationMs", 0);
    jfieldID list_id = field_id(env, param, "audioList", "Ljava/util/ArrayList;");
    jobject list = list_id == NULL ? NULL : (*env)->GetObjectField(env, param, list_id);
    mix_item *items = NULL;
    int count = 0, size = 0, i, ret;
    java_ctx ctx;
    audio_stop = 0;
    if (out == NULL)
        return -1;
    if (rate <= 0)
        rate = 44100;
    if (channels <= 0)
        channels = 2;
    if (list != NULL) {
        jclass list_cls = (*env)->GetObjectClass(env, list);
        jmethodID size_m = (*env)->GetMethodID(env, list_cls, "size", "()I");
        jmethodID get_m = (*env)->GetMethodID(env, list_cls, "get", "(I)Ljava/lang/Object;");
        size = (*env)->CallIntMethod(env, list, size_m);
        items = (mix_item *) calloc((size_t) (size > 0 ? size : 1), sizeof(mix_item));
        for (i = 0; i < size; i++) {
            jobject item = (*env)->CallObjectMethod(env, list, get_m, i);
            char *path, *wav;
            if (item == NULL)
                continue;
            wav = get_string(env, item, "wavFileName");
            path = (wav != NULL && is_pcm_wav(wav)) ? wav : get_string(env, item, "fileName");
            if (path != NULL && mix_item_load(&items[count], path, get_int(env, item, "mCutStartMs", 0),
                                              get_int(env, item, "mCutEndMs", -1))) {
                items[count].start_ms = get_int(env, item, "composeStartMs", 0);
                items[count].volume = get_float(env, item, "audioVolume", 1.0f);
                items[count].repeat = get_bool(env, item, "isRepeat");
                count++;
            }
            if (path != wav)
                free(path);
            free(wav);
            (*env)->DeleteLocalRef(env, item);
        }
        (*env)->DeleteLocalRef(env, list_cls);
    }
    /* No duration given (the default is 1 ms): the mix runs to the end of its longest item. */
    if (duration <= 1) {
        for (i = 0; i < count; i++) {
            long end = items[i].start_ms + items[i].frames * 1000L / items[i].rate;
            if (end > duration)
                duration = end;
        }
    }
    java_ctx_init(&ctx, env, thiz);
    ret = mix_write(out, ends_with(out, ".pcm"), rate, channels, duration, items, count, audio_progress, &ctx,
                    &audio_stop);
    for (i = 0; i < count; i++)
        free(items[i].samples);
    free(items);
    free(out);
    return ret;
}

JNIEXPORT jint JNICALL
Java_com_solmelin_audioutils_jninative_AudioNativeUtils_convertAudio(JNIEnv *env, jobject thiz, jobject param)
{
    char *in = get_string(env, param, "inputFileName"), *out = get_string(env, param, "outputFileName");
    java_ctx ctx;
    int ret;
    audio_stop = 0;
    java_ctx_init(&ctx, env, thiz);
    if (in == NULL || out == NULL) {
        ret = -1;
    } else if (is_pcm_wav(in)) {
        mix_item item;
        int cut = get_bool(env, param, "isCut");
        int rate = get_int(env, param, "outputSampleRate", 44100);
        int channels = get_int(env, param, "outputChannels", 2);
        if (!mix_item_load(&item, in, cut ? get_int(env, param, "startMiSec", 0) : 0,
                           cut ? get_int(env, param, "endMiSec", -1) : -1)) {
            ret = -1;
        } else {
            item.start_ms = 0;
            item.volume = 1.0f;
            ret = mix_write(out, ends_with(out, ".pcm"), rate > 0 ? rate : item.rate,
                            channels > 0 ? channels : item.channels, item.frames * 1000L / item.rate, &item, 1,
                            audio_progress, &ctx, &audio_stop);
            free(item.samples);
        }
    } else {
        ret = copy_file(in, out, percent_progress, &ctx, &audio_stop);
    }
    free(in);
    free(out);
    return ret;
}

JNIEXPORT jint JNICALL
Java_com_solmelin_audioutils_jninative_AudioNativeUtils_stopRun(JNIEnv *env, jobject thiz, jint flag)
{
    (void) env; (void) thiz; (void) flag;
    audio_stop = 1;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_solmelin_audioutils_jninative_AudioNativeUtils_isSupportFileFormat(JNIEnv *env, jobject thiz, jstring inputFile)
{
    char *path = dup_jstring(env, inputFile);
    int ret = path != NULL && file_size(path) > 0;
    (void) thiz;
    free(path);
    return ret;
}

static void set_long(JNIEnv *env, jobject obj, const char *name, jlong v)
{
    jfieldID id = field_id(env, obj, name, "J");
    if (id != NULL)
        (*env)->SetLongField(env, obj, id, v);
}

static void set_int(JNIEnv *env, jobject obj, const char *name, jint v)
{
    jfieldID id = field_id(env, obj, name, "I");
    if (id != NULL)
        (*env)->SetIntField(env, obj, id, v);
}

static void set_string(JNIEnv *env, jobject obj, const char *name, const char *v)
{
    jfieldID id = field_id(env, obj, name, "Ljava/lang/String;");
    if (id != NULL) {
        jstring s = (*env)->NewStringUTF(env, v);
        (*env)->SetObjectField(env, obj, id, s);
        (*env)->DeleteLocalRef(env, s);
    }
}

JNIEXPORT jobject JNICALL
Java_com_solmelin_audioutils_jninative_AudioNativeUtils_getAudioInfo(JNIEnv *env, jclass cls, jstring filename)
{
    jclass info_cls = (*env)->FindClass(env, "com/solmelin/audioutils/jninative/AudioInfo");
    jmethodID ctor;
    jobject info;
    char *path = dup_jstring(env, filename);
    FILE *f;
    wav_info w;
    (void) cls;
    if (info_cls == NULL)
        return NULL;
    ctor = (*env)->GetMethodID(env, info_cls, "<init>", "()V");
    info = (*env)->NewObject(env, info_cls, ctor);
    if (path == NULL)
        return info;
    f = fopen(path, "rb");
    if (f != NULL && wav_read_info(f, &w)) {
        set_string(env, info, "format", "wav");
        set_int(env, info, "sample_rate", w.sample_rate);
        set_int(env, info, "channels", w.channels);
        set_long(env, info, "channel_layout", w.channels == 1 ? 4 : 3);
        set_int(env, info, "sample_format_i", 1);
        set_string(env, info, "sample_format", "s16");
        set_long(env, info, "bitrate", (jlong) w.sample_rate * w.channels * 16);
        set_long(env, info, "duration", (jlong) (w.data_size / (2L * w.channels)) * 1000 / w.sample_rate);
        set_int(env, info, "frameSize", 1024);
    } else {
        const char *dot = strrchr(path, '.');
        set_string(env, info, "format", dot != NULL ? dot + 1 : "");
    }
    {
        jfieldID id = field_id(env, info, "isCanDecode", "Z");
        if (id != NULL)
            (*env)->SetBooleanField(env, info, id, (jboolean) (f != NULL && file_size(path) > 0));
    }
    if (f != NULL)
        fclose(f);
    free(path);
    return info;
}

JNIEXPORT jstring JNICALL
Java_com_solmelin_audioutils_jninative_AudioNativeUtils_getAudioInfo2(JNIEnv *env, jclass cls, jstring filename)
{
    jobject info = Java_com_solmelin_audioutils_jninative_AudioNativeUtils_getAudioInfo(env, cls, filename);
    jclass info_cls;
    jmethodID to_string;
    if (info == NULL)
        return NULL;
    info_cls = (*env)->GetObjectClass(env, info);
    to_string = (*env)->GetMethodID(env, info_cls, "toString", "()Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, info, to_string);
}

/* Reverse and icon: the output is a copy of the input; a given stop flag is cleared first. */
static jint copy_job(JNIEnv *env, jobject thiz, jobject param, volatile int *stop)
{
    char *in = get_string(env, param, "inputFileName"), *out = get_string(env, param, "outputFileName");
    java_ctx ctx;
    int ret;
    if (stop != NULL)
        *stop = 0;
    java_ctx_init(&ctx, env, thiz);
    ret = (in == NULL || out == NULL) ? -1 : copy_file(in, out, percent_progress, &ctx, stop);
    free(in);
    free(out);
    return ret;
}

JNIEXPORT jboolean JNICALL
Java_com_solmelin_mediautils_video_jninative_ReverseUtils_initConfig(JNIEnv *env, jobject thiz, jobject context)
{
    (void) env; (void) thiz; (void) context;
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL
Java_com_solmelin_mediautils_video_jninative_ReverseUtils_startProc(JNIEnv *env, jobject thiz, jobject param)
{
    return copy_job(env, thiz, param, &reverse_stop);
}

JNIEXPORT jint JNICALL
Java_com_solmelin_mediautils_video_jninative_ReverseUtils_startProc3(JNIEnv *env, jobject thiz, jobject param)
{
    return copy_job(env, thiz, param, &reverse_stop);
}

JNIEXPORT jint JNICALL
Java_com_solmelin_mediautils_video_jninative_ReverseUtils_startProc4(JNIEnv *env, jobject thiz, jobject param)
{
    return copy_job(env, thiz, param, &reverse_stop);
}

JNIEXPORT jint JNICALL
Java_com_solmelin_mediautils_video_jninative_ReverseUtils_stopProc(JNIEnv *env, jobject thiz, jint a)
{
    (void) env; (void) thiz; (void) a;
    reverse_stop = 1;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_solmelin_mutimediaselector_pick_loader_jniNative_LoaderUtils_loadIcon(JNIEnv *env, jobject thiz, jobject params)
{
    return copy_job(env, thiz, params, NULL);
}

JNIEXPORT jboolean JNICALL
Java_com_solmelin_mutimediaselector_pick_loader_jniNative_LoaderUtils_initConfig(JNIEnv *env, jobject thiz, jobject context)
{
    (void) env; (void) thiz; (void) context;
    return JNI_TRUE;
}
