/*
 * Stand-in for the app's native key library libGOOGLE_GEO_API_KEY.so, whose source is not in the tree.
 * GoGetApplication loads it in its companion's init and declares the getters below as private `external fun`s
 * of the class itself (not of its companion), so each symbol is Java_com_solrimex_goget_GoGetApplication_<name>.
 * Each getter returns a placeholder naming the getter: it is no key, and no hidden value is decoded or restated.
 */
#include <jni.h>

#define PLACEHOLDER_GETTER(name)                                                                  \
    JNIEXPORT jstring JNICALL Java_com_solrimex_goget_GoGetApplication_##name(JNIEnv *env,        \
                                                                              jobject thiz) {     \
        (void) thiz;                                                                              \
        return (*env)->NewStringUTF(env, "placeholder-" #name);                                   \
    }

PLACEHOLDER_GETTER(getCIOProductionAPIKey)
PLACEHOLDER_GETTER(getCIOProductionSiteId)
PLACEHOLDER_GETTER(getCIOBetaAPIKey)
PLACEHOLDER_GETTER(getCIOBetaSiteId)
PLACEHOLDER_GETTER(getGoogleDebugGeoAPIkey)
PLACEHOLDER_GETTER(getGoogleDebugSenderKey)
PLACEHOLDER_GETTER(getGoogleProductionGeoAPIkey)
PLACEHOLDER_GETTER(getGoogleProductionSenderKey)
