/*
 * Translates a player-level effect description into the native effect record that the processing
 * engine consumes, one effect per call. toMonetEffect reads the input's type code and writes a
 * matching output type code. It then downcasts the attached parameter object to the class for that
 * type and copies its string values into an array of keyed parameters. A null input, or any input
 * type other than 1, 2 or 3, yields null.
 */
package com.tencent.qqlive.multimedia.tvkmonet;

import com.tencent.qqlive.multimedia.tvkmonet.api.TVKPlayerEffect;
import com.tencent.qqlive.multimedia.tvkmonet.monetprocess.processnative.TVKMonetEffect;
import com.tencent.qqlive.multimedia.tvkmonet.monetprocess.processnative.TVKMonetEffectParam;

public class EffectConverter {

    /**
     * Builds a fresh effect whose mEffectParamSize always equals the length of its parameter
     * array. A caller that converts a list of effects can get null back for an unsupported type,
     * so the resulting array may hold null slots.
     */
    public static TVKMonetEffect toMonetEffect(TVKPlayerEffect inEffect) {
        if (inEffect == null) {
            return null;
        }
        TVKMonetEffect outEffect = new TVKMonetEffect();
        switch (inEffect.getEffectType()) {
            // color blindness
            case 1:
                outEffect.mEffectType = 1101;
                // The cast relies on a type-1 effect carrying a color-blindness parameter object;
                // any other parameter class throws ClassCastException here. A null mode string
                // throws NullPointerException at the equals call below.
                TVKPlayerEffect.TVKColorBlindnessParam colorBlindnessParam = (TVKPlayerEffect.TVKColorBlindnessParam)inEffect.getEffectParam();
                // Only the TRITANOPIA mode carries a second parameter holding a resource path. Any
                // other mode string sends just the mode key, so the array has one entry instead of
                // two.
                if(colorBlindnessParam.getBlindnessMode().equals("TRITANOPIA")) {
                    outEffect.mEffectParamSize = 2;
                    outEffect.mEffectParam = new TVKMonetEffectParam[2];
                    outEffect.mEffectParam[0] = new TVKMonetEffectParam();
                    outEffect.mEffectParam[0].mParamKey = "Monet_Key_Color_Blindness_Mode";
                    outEffect.mEffectParam[0].mStrValue = colorBlindnessParam.getBlindnessMode();
                    // Every parameter this converter builds is written with the keyframe flag off
                    // and a keyframe size of zero.
                    outEffect.mEffectParam[0].isKeyFrameValue = false;
                    outEffect.mEffectParam[0].mKeyFrameSize = 0;
                    outEffect.mEffectParam[1] = new TVKMonetEffectParam();
                    outEffect.mEffectParam[1].mParamKey = "Monet_Key_Color_Blindness_RESOURCE_PATH";
                    outEffect.mEffectParam[1].mStrValue = colorBlindnessParam.getBlindnessResPath();
                    outEffect.mEffectParam[1].isKeyFrameValue = false;
                    outEffect.mEffectParam[1].mKeyFrameSize = 0;
                } else {
                    outEffect.mEffectParamSize = 1;
                    outEffect.mEffectParam = new TVKMonetEffectParam[1];
                    outEffect.mEffectParam[0] = new TVKMonetEffectParam();
                    outEffect.mEffectParam[0].mParamKey = "Monet_Key_Color_Blindness_Mode";
                    outEffect.mEffectParam[0].mStrValue = colorBlindnessParam.getBlindnessMode();
                    outEffect.mEffectParam[0].isKeyFrameValue = false;
                    outEffect.mEffectParam[0].mKeyFrameSize = 0;
                }
                break;
            // super resolution
            case 2:
                // Input type 2 maps to output code 1100, with the model path as its single string
                // parameter.
                outEffect.mEffectType = 1100;
                outEffect.mEffectParamSize = 1;
                outEffect.mEffectParam = new TVKMonetEffectParam[1];
                outEffect.mEffectParam[0] = new TVKMonetEffectParam();
                outEffect.mEffectParam[0].mParamKey = "Monet_Key_Super_Resolution_Model_Path";
                TVKPlayerEffect.TVKSuperResolutionParam superResolutionParam = (TVKPlayerEffect.TVKSuperResolutionParam)inEffect.getEffectParam();
                outEffect.mEffectParam[0].mStrValue = superResolutionParam.getModelPath();
                outEffect.mEffectParam[0].isKeyFrameValue = false;
                outEffect.mEffectParam[0].mKeyFrameSize = 0;
                break;
            // sticker
            case 3:
                // Input type 3 maps to output code 1002, with the resource path as its single
                // parameter under the sticker path key.
                outEffect.mEffectType = 1002;
                outEffect.mEffectParamSize = 1;
                outEffect.mEffectParam = new TVKMonetEffectParam[1];
                outEffect.mEffectParam[0] = new TVKMonetEffectParam();
                outEffect.mEffectParam[0].mParamKey = "SenseTime_Sticker_Path";
                TVKPlayerEffect.TVKStickerParam stickerParam = (TVKPlayerEffect.TVKStickerParam)inEffect.getEffectParam();
                outEffect.mEffectParam[0].mStrValue = stickerParam.getResPath();
                outEffect.mEffectParam[0].isKeyFrameValue = false;
                outEffect.mEffectParam[0].mKeyFrameSize = 0;
                break;
            // Unknown types return null rather than an effect with no type or parameters.
            default:
                return null;
        }

        return outEffect;
    }
}
