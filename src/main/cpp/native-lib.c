#include <jni.h>

/* native-lib: global.NativeClass.init(), called by LoginActivity on every open. */
JNIEXPORT jstring JNICALL
Java_com_rensaren_businessapp_global_NativeClass_init(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "native-lib");
}
