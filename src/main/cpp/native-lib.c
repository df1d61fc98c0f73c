/* native-lib: gives MainActivity the base URL of the wallpaper service, set by the build (wallpaper.url). */
#include <jni.h>

#ifndef BASE_URL
#define BASE_URL "http://127.0.0.1:8080/"
#endif

JNIEXPORT jstring JNICALL
Java_com_mellatix_islamicwallpapers_activity_MainActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, BASE_URL);
}
