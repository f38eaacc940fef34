/*
 * Shared by the stand-ins for the app's native libraries (MediaUtils.c, AuronaUtils.c): plain file
 * work and 16-bit PCM WAV reading, writing and mixing. No codec is here: a file that is not a PCM
 * WAV is only ever copied as it is.
 */
#ifndef STUB_MEDIA_H
#define STUB_MEDIA_H

#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

typedef struct {
    int channels;
    int sample_rate;
    int bits;
    long data_offset;
    long data_size;
} wav_info;

/* Returns 1 when f is a RIFF/WAVE file with 16-bit PCM data; w then describes it. */
static inline int wav_read_info(FILE *f, wav_info *w)
{
    unsigned char h[12], c[8], fmt[16];
    int have_fmt = 0;
    memset(w, 0, sizeof(*w));
    if (fseek(f, 0, SEEK_SET) != 0 || fread(h, 1, 12, f) != 12)
        return 0;
    if (memcmp(h, "RIFF", 4) != 0 || memcmp(h + 8, "WAVE", 4) != 0)
        return 0;
    while (fread(c, 1, 8, f) == 8) {
        long len = c[4] | (c[5] << 8) | (c[6] << 16) | ((long) c[7] << 24);
        if (memcmp(c, "fmt ", 4) == 0 && len >= 16) {
            if (fread(fmt, 1, 16, f) != 16)
                return 0;
            if ((fmt[0] | (fmt[1] << 8)) != 1)
                return 0;
            w->channels = fmt[2] | (fmt[3] << 8);
            w->sample_rate = fmt[4] | (fmt[5] << 8) | (fmt[6] << 16) | (fmt[7] << 24);
            w->bits = fmt[14] | (fmt[15] << 8);
            have_fmt = 1;
            fseek(f, len - 16 + (len & 1), SEEK_CUR);
        } else if (memcmp(c, "data", 4) == 0) {
            long pos = ftell(f), end;
            fseek(f, 0, SEEK_END);
            end = ftell(f);
            w->data_offset = pos;
            w->data_size = (len > end - pos || len == 0) ? end - pos : len;
            fseek(f, pos, SEEK_SET);
            return have_fmt && w->bits == 16 && w->channels > 0 && w->sample_rate > 0;
        } else {
            fseek(f, len + (len & 1), SEEK_CUR);
        }
    }
    return 0;
}

static inline void put_le(unsigned char *p, unsigned long v, int n)
{
    int i;
    for (i = 0; i < n; i++)
        p[i] = (unsigned char) ((v >> (8 * i)) & 0xff);
}

/* The 44-byte header of a 16-bit PCM WAV with data_size bytes of samples. */
static inline void wav_write_header(FILE *f, int rate, int channels, long data_size)
{
    unsigned char h[44];
    memcpy(h, "RIFF", 4);
    put_le(h + 4, (unsigned long) (36 + data_size), 4);
    memcpy(h + 8, "WAVEfmt ", 8);
    put_le(h + 16, 16, 4);
    put_le(h + 20, 1, 2);
    put_le(h + 22, (unsigned long) channels, 2);
    put_le(h + 24, (unsigned long) rate, 4);
    put_le(h + 28, (unsigned long) rate * channels * 2, 4);
    put_le(h + 32, (unsigned long) channels * 2, 2);
    put_le(h + 34, 16, 2);
    memcpy(h + 36, "data", 4);
    put_le(h + 40, (unsigned long) data_size, 4);
    fseek(f, 0, SEEK_SET);
    fwrite(h, 1, 44, f);
}

static inline long file_size(const char *path)
{
    long n;
    FILE *f = fopen(path, "rb");
    if (f == NULL)
        return -1;
    fseek(f, 0, SEEK_END);
    n = ftell(f);
    fclose(f);
    return n;
}

static inline int ends_with(const char *s, const char *suffix)
{
    size_t a = strlen(s), b = strlen(suffix);
    return a >= b && strcasecmp(s + a - b, suffix) == 0;
}

/* Called with the bytes done so far and the total; the context carries the Java side. */
typedef void (*progress_fn)(void *ctx, long done, long total);

/*
 * Copies in to out. Returns 0 when done, -1 when a file cannot be opened or written, 1 when *stop
 * was set on the way (the partial output is removed).
 */
static inline int copy_file(const char *in, const char *out, progress_fn progress, void *ctx, volatile int *stop)
{
    char buf[65536];
    size_t n;
    long done = 0, total = file_size(in);
    FILE *fi, *fo;
    if (total < 0 || (fi = fopen(in, "rb")) == NULL)
        return -1;
    if ((fo = fopen(out, "wb")) == NULL) {
        fclose(fi);
        return -1;
    }
    while ((n = fread(buf, 1, sizeof(buf), fi)) > 0) {
        if (stop != NULL && *stop) {
            fclose(fi);
            fclose(fo);
            remove(out);
            return 1;
        }
        if (fwrite(buf, 1, n, fo) != n) {
            fclose(fi);
            fclose(fo);
            return -1;
        }
        done += (long) n;
        if (progress != NULL)
            progress(ctx, done, total);
    }
    fclose(fi);
    fclose(fo);
    if (progress != NULL && total == 0)
        progress(ctx, 0, 0);
    return 0;
}

/* One input of a mix: its samples (16-bit, interleaved) between the cut points, already in memory. */
typedef struct {
    short *samples;
    long frames;
    int channels;
    int rate;
    long start_ms;
    float volume;
    int repeat;
} mix_item;

/*
 * Loads the frames of a PCM WAV file between cut_start_ms and cut_end_ms (-1 or past the end:
 * to its end). Returns 0 when the file is not a 16-bit PCM WAV.
 */
static inline int mix_item_load(mix_item *it, const char *path, long cut_start_ms, long cut_end_ms)
{
    wav_info w;
    long total, first, last;
    FILE *f = fopen(path, "rb");
    memset(it, 0, sizeof(*it));
    if (f == NULL)
        return 0;
    if (!wav_read_info(f, &w)) {
        fclose(f);
        return 0;
    }
    total = w.data_size / (2L * w.channels);
    first = cut_start_ms > 0 ? cut_start_ms * w.sample_rate / 1000 : 0;
    last = cut_end_ms >= 0 ? cut_end_ms * w.sample_rate / 1000 : total;
    if (last > total)
        last = total;
    if (first > last)
        first = last;
    it->frames = last - first;
    it->channels = w.channels;
    it->rate = w.sample_rate;
    it->samples = (short *) malloc((size_t) (it->frames > 0 ? it->frames : 1) * w.channels * sizeof(short));
    if (it->samples == NULL) {
        fclose(f);
        return 0;
    }
    fseek(f, w.data_offset + first * 2L * w.channels, SEEK_SET);
    it->frames = (long) fread(it->samples, 2L * w.channels, (size_t) it->frames, f);
    fclose(f);
    return 1;
}

/* Called after each written block with the percent done and the output time reached. */
typedef void (*mix_progress_fn)(void *ctx, int percent, int time_ms);

/*
 * Writes a 16-bit PCM WAV (or raw PCM when raw is set) of duration_ms at rate/channels to out:
 * each item is added from its start time on, at its volume (nearest-sample rate change, missing
 * channels take the item's last one), repeated when asked, and clipped. Returns 0 when done, -1
 * when out cannot be written, 1 when *stop was set (the partial output is removed).
 */
static inline int mix_write(const char *out, int raw, int rate, int channels, long duration_ms,
                     mix_item *items, int count, mix_progress_fn progress, void *ctx, volatile int *stop)
{
    enum { BLOCK = 4096 };
    long total = duration_ms * rate / 1000, t, written = 0;
    int acc_len = BLOCK * channels, last_percent = -1;
    int *acc = (int *) malloc(sizeof(int) * acc_len);
    short *pcm = (short *) malloc(sizeof(short) * acc_len);
    FILE *fo = fopen(out, "wb");
    if (fo == NULL || acc == NULL || pcm == NULL) {
        if (fo != NULL)
            fclose(fo);
        free(acc);
        free(pcm);
        return -1;
    }
    if (!raw)
        wav_write_header(fo, rate, channels, 0);
    for (t = 0; t < total; t += BLOCK) {
        long n = total - t < BLOCK ? total - t : BLOCK, k;
        int i, c, percent;
        if (stop != NULL && *stop) {
            fclose(fo);
            free(acc);
            free(pcm);
            remove(out);
            return 1;
        }
        memset(acc, 0, sizeof(int) * acc_len);
        for (i = 0; i < count; i++) {
            mix_item *it = &items[i];
            long start = it->start_ms * rate / 1000;
            if (it->frames <= 0)
                continue;
            for (k = 0; k < n; k++) {
                long rel = t + k - start, src;
                if (rel < 0)
                    continue;
                src = (long) ((double) rel * it->rate / rate);
                if (src >= it->frames) {
                    if (!it->repeat)
                        break;
                    src %= it->frames;
                }
                for (c = 0; c < channels; c++) {
                    int sc = c < it->channels ? c : it->channels - 1;
                    acc[k * channels + c] += (int) (it->samples[src * it->channels + sc] * it->volume);
                }
            }
        }
        for (k = 0; k < n * channels; k++)
            pcm[k] = (short) (acc[k] > 32767 ? 32767 : (acc[k] < -32768 ? -32768 : acc[k]));
        fwrite(pcm, sizeof(short) * channels, (size_t) n, fo);
        written += n;
        percent = (int) (written * 100 / total);
        if (progress != NULL && percent != last_percent) {
            last_percent = percent;
            progress(ctx, percent, (int) (written * 1000 / rate));
        }
    }
    if (!raw)
        wav_write_header(fo, rate, channels, written * 2L * channels);
    fclose(fo);
    free(acc);
    free(pcm);
    if (progress != NULL && total <= 0)
        progress(ctx, 100, 0);
    return 0;
}

/* Field readers for the parameter objects; a missing field reads as the default. */
static inline jfieldID field_id(JNIEnv *env, jobject obj, const char *name, const char *sig)
{
    jclass cls;
    jfieldID id;
    if (obj == NULL)
        return NULL;
    cls = (*env)->GetObjectClass(env, obj);
    id = (*env)->GetFieldID(env, cls, name, sig);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        id = NULL;
    }
    (*env)->DeleteLocalRef(env, cls);
    return id;
}

static inline jint get_int(JNIEnv *env, jobject obj, const char *name, jint def)
{
    jfieldID id = field_id(env, obj, name, "I");
    return id == NULL ? def : (*env)->GetIntField(env, obj, id);
}

static inline jboolean get_bool(JNIEnv *env, jobject obj, const char *name)
{
    jfieldID id = field_id(env, obj, name, "Z");
    return id == NULL ? JNI_FALSE : (*env)->GetBooleanField(env, obj, id);
}

static inline jfloat get_float(JNIEnv *env, jobject obj, const char *name, jfloat def)
{
    jfieldID id = field_id(env, obj, name, "F");
    return id == NULL ? def : (*env)->GetFloatField(env, obj, id);
}

/* A malloc'd copy of the String field (free it), or NULL when it is null or missing. */
static inline char *get_string(JNIEnv *env, jobject obj, const char *name)
{
    jfieldID id = field_id(env, obj, name, "Ljava/lang/String;");
    jstring s;
    const char *chars;
    char *copy;
    if (id == NULL)
        return NULL;
    s = (jstring) (*env)->GetObjectField(env, obj, id);
    if (s == NULL)
        return NULL;
    chars = (*env)->GetStringUTFChars(env, s, NULL);
    copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    (*env)->DeleteLocalRef(env, s);
    return copy;
}

/* A malloc'd copy of a Java string argument (free it), or NULL. */
static inline char *dup_jstring(JNIEnv *env, jstring s)
{
    const char *chars;
    char *copy;
    if (s == NULL)
        return NULL;
    chars = (*env)->GetStringUTFChars(env, s, NULL);
    copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

/* Calls the Java object's void method name(int, int), e.g. dealPercent. */
static inline void call_int_int(JNIEnv *env, jobject obj, const char *name, int a, int b)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, name, "(II)V");
    (*env)->DeleteLocalRef(env, cls);
    if (m == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    (*env)->CallVoidMethod(env, obj, m, a, b);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

/* What the progress callbacks report to: the Java object, a total to scale by, the last percent sent. */
typedef struct {
    JNIEnv *env;
    jobject obj;
    long total;
    int last;
} java_ctx;

static inline void java_ctx_init(java_ctx *c, JNIEnv *env, jobject obj)
{
    c->env = env;
    c->obj = obj;
    c->total = 0;
    c->last = -1;
}

/* A progress_fn: dealPercent(0, percent) each time the percent done changes. */
static inline void percent_progress(void *ctx, long done, long total)
{
    java_ctx *c = (java_ctx *) ctx;
    int percent = total > 0 ? (int) (done * 100 / total) : 100;
    if (percent != c->last) {
        c->last = percent;
        call_int_int(c->env, c->obj, "dealPercent", 0, percent);
    }
}

#endif
