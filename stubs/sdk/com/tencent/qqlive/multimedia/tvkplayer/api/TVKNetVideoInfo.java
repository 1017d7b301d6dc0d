/*
 * Stand-in for the video player SDK's network video info (the SDK is a renderer that can't be had
 * here): the definitions a video is served in, and the one playing.
 */
package com.tencent.qqlive.multimedia.tvkplayer.api;

import java.util.ArrayList;
import java.util.List;

public class TVKNetVideoInfo {
    public static class DefnInfo {
        private final String mDefn;

        public DefnInfo(String defn) {
            mDefn = defn;
        }

        public String getDefn() {
            return mDefn;
        }
    }

    private final ArrayList<DefnInfo> mDefinitionList;
    private final DefnInfo mCurDefinition;

    public TVKNetVideoInfo(List<DefnInfo> definitionList, DefnInfo curDefinition) {
        mDefinitionList = new ArrayList<>(definitionList);
        mCurDefinition = curDefinition;
    }

    public ArrayList<DefnInfo> getDefinitionList() {
        return mDefinitionList;
    }

    public DefnInfo getCurDefinition() {
        return mCurDefinition;
    }
}
