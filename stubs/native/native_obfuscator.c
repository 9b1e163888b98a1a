/* Stand-in for the native library "native_obfuscator" behind com.lanbelix.n.obfuscation.TerraObfuscator:
 * each function hands its input string back unchanged (nothing is decoded or encoded).
 * Built by build/android.py into target/native/libnative_obfuscator.so. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_lanbelix_n_obfuscation_TerraObfuscator_admobDecode(JNIEnv *env, jobject self, jstring unit, jobject context) {
    return unit;
}

JNIEXPORT jstring JNICALL
Java_com_lanbelix_n_obfuscation_TerraObfuscator_processLight(JNIEnv *env, jobject self, jstring plain, jint timestamp, jstring deviceId) {
    return plain;
}

JNIEXPORT jstring JNICALL
Java_com_lanbelix_n_obfuscation_TerraObfuscator_process(JNIEnv *env, jobject self, jstring plain, jint timestamp, jstring deviceId) {
    return plain;
}
