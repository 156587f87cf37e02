/* Stand-in for the native library unity-core: it only defines GameActivity's adNative, which does nothing. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_game_app_GameActivity_adNative(JNIEnv *env, jobject self, jobject activity)
{
}
