/*
 * Drives a native video processing engine for the player. It creates and starts the engine, keeps
 * an ordered list of effects, and pushes the converted list into the engine's composition whenever
 * the effects or the output size change. A surface, size, render rect or callback set before
 * prepare is kept in fields and replayed by initProcess. A surface that is not ready yet is
 * attached later through a creation callback. addEffect and removeEffect throw unless prepare has
 * succeeded; stop destroys the engine but keeps the effects, while release also clears them and
 * detaches the surface.
 */
package com.tencent.qqlive.multimedia.tvkmonet;

import android.content.Context;

import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;
import com.tencent.qqlive.multimedia.tvkmonet.player.MonetPlayer;
import com.tencent.qqlive.multimedia.tvkmonet.api.TVKPlayerEffect;
import com.tencent.qqlive.multimedia.tvkmonet.monetprocess.MonetProcess;
import com.tencent.qqlive.multimedia.tvkmonet.monetprocess.render.RenderRect;
import com.tencent.qqlive.multimedia.tvkmonet.monetprocess.processnative.TVKMonetComposition;
import com.tencent.qqlive.multimedia.tvkmonet.monetprocess.processnative.TVKMonetEffect;
import com.tencent.qqlive.multimedia.tvkplayer.player.PlayerSurface;

import java.util.ArrayList;
import java.util.Map;

/**
 * Description: 播放器的Monet处理
 */

public class PlayerMonetManager implements MonetPlayer {

    private Context context;

    private MonetCallback callback = null;

    private boolean prepared = false;

    private MonetProcess monetProcess = null;

    /**
     * Set from the engine's init result: 0 means init failed, and the value stays -1 until the
     * first init.
     */
    private long processHandle = -1;

    private  int width = 0;

    private int height = 0;

    /**
     * Ordered effect list holding at most one effect per type, with super resolution placed first
     * when it is added to a non-empty list. It is null until the first addEffect.
     */
    private ArrayList<TVKPlayerEffect> effects = null;

    /**
     * True while a surface has been given but was not ready; the surface callback acts only while
     * this flag is set.
     */
    private boolean waitingForSurface = false;

    /**
     * Cached so that initProcess can apply it again after a later prepare.
     */
    private RenderRect renderRect = null;

    private PlayerSurface surface;
    /**
     * Registered only when a surface arrives before it is ready. On creation it attaches the
     * surface's render object, but only if the engine exists. Otherwise the flag stays set, and
     * initProcess attaches the surface if it is ready by then.
     */
    private PlayerSurface.SurfaceCallback surfaceCallback = new PlayerSurface.SurfaceCallback() {

        @Override
        public void onSurfaceCreated(Object surface) {
            if (waitingForSurface && PlayerMonetManager.this.surface != null && monetProcess != null) {
                Logger.info("MediaPlayerMgr[TVKPlayerProcess.java]", "onSurfaceCreated, setSurface ");
                PlayerMonetManager.this.surface.readyRender();
                monetProcess.setRenderObject(PlayerMonetManager.this.surface.getRenderObject());
                waitingForSurface = false;
            }
        }

        @Override
        public void onSurfaceChanged(Object surface) {

        }

        @Override
        public void onSurfaceDestroyed(Object surface) {

        }
    };

    public PlayerMonetManager(Context context) {
        this.context = context;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Once prepared, later calls return 0 without initialising again. A failed init returns -1 and
     * leaves prepared false, so the next call retries.
     */
    @Override
    public int prepare() {
        if (!prepared) {
            prepared = initProcess();
        }
        return prepared ? 0 : -1;
    }

    @Override
    public int prepareSTModel(Map<String, String> configInfos) {
        // The engine object exists after any prepare attempt, including a failed init, and is
        // cleared again by stop.
        if (monetProcess != null) {
            return monetProcess.prepareSTModel(configInfos);
        }
        return -1;
    }

    @Override
    public void addEffect(TVKPlayerEffect effect) {
        if (prepared) {
            if (effect == null) {
                Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "AddEffect failed, effect is null");
                return;
            }
            Logger.info("MediaPlayerMgr[TVKPlayerProcess.java]", "AddEffect type:" + effect.getEffectType());
            // Removes any earlier effect of the same type first, so the new effect replaces it
            // instead of adding a duplicate.
            if (effects != null) {
                int count = effects.size();
                for (int i = 0; i < count; ++i) {
                    if (effects.get(i).getEffectType() == effect.getEffectType()) {
                        effects.remove(i);
                        break;
                    }
                }
                // super resolution goes first in the list
                if (effects.size() > 0 && effect.getEffectType() == 2) {
                    ArrayList<TVKPlayerEffect> temp = new ArrayList<>();
                    temp.addAll(effects);
                    effects.clear();
                    effects.add(effect);
                    effects.addAll(temp);
                } else {
                    effects.add(effect);
                }
            } else {
                effects = new ArrayList<>();
                effects.add(effect);
            }
            // The whole converted list is sent again, not only the new effect.
            if (monetProcess != null) {
                updateEffect(monetProcess.getComposition());
            } else {
                Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "AddEffect updateEffect failed, mMonetImpl is null");
            }
        } else {
            throw new IllegalStateException("Not init, Please prepare first and then add Effect!");
        }
    }

    @Override
    public void removeEffect(TVKPlayerEffect effect) {
        if (prepared) {
            if (effect == null) {
                Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "RemoveEffect failed, effect is null");
                return;
            }
            if (effects == null || effects.size() == 0) {
                Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "RemoveEffect failed, EffectList is null");
                return;
            }
            Logger.info("MediaPlayerMgr[TVKPlayerProcess.java]", "RemoveEffect type:" + effect.getEffectType());
            int count = effects.size();
            int i = 0;
            for (; i < count; ++i) {
                // Matches by object identity, not by type, so a different instance of the same
                // type counts as absent.
                if (effects.get(i) == effect) {
                    effects.remove(effect);
                    break;
                }
            }
            // i reaches count only when the loop finished without a break, that is, when nothing
            // matched.
            if (i == count) {
                Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "RemoveEffect failed, the EffectList has not this effect:" + effect.getEffectType());
            } else {
                if (monetProcess != null) {
                    updateEffect(monetProcess.getComposition());
                } else {
                    Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "RemoveEffect updateEffect failed, mMonetImpl is null");
                }
            }
        } else {
            throw new IllegalStateException("Not init, Please prepare first and then remove Effect!");
        }
    }

    @Override
    public void setCallback(MonetCallback callback) {
        this.callback = callback;
        if (monetProcess != null) {
            monetProcess.setCallback(callback);
        }
    }

    @Override
    public void setRenderSurface(PlayerSurface surface) {
        // Setting the same non-null surface again is ignored, so its callback is not registered
        // twice.
        if (surface != null && this.surface == surface) {
            Logger.info("MediaPlayerMgr[TVKPlayerProcess.java]", "setRenderSurface, is the same");
            return;
        }
        // Unhooks the callback from the previous surface, so that a late creation event from it
        // cannot attach the old surface.
        if (this.surface != null) {
            this.surface.removeSurfaceCallBack(surfaceCallback);
        }
        Logger.info("MediaPlayerMgr[TVKPlayerProcess.java]", "setRenderSurface, surface is null :" + (surface == null ? "true" : "false"));
        this.surface = surface;
        if (this.surface != null) {
            if (!this.surface.isSurfaceReady()) {
                Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "setRenderSurface, surface is not ready, so wait");
                this.surface.addSurfaceCallBack(surfaceCallback);
                waitingForSurface = true;
            } else {
                // Without an engine, a ready surface is only stored here, and initProcess attaches
                // it during prepare.
                if (monetProcess != null) {
                    this.surface.readyRender();
                    monetProcess.setRenderObject(this.surface.getRenderObject());
                    waitingForSurface = false;
                }
            }
        } else {
            // A null surface clears the engine's render object.
            if (monetProcess != null) {
                monetProcess.setRenderObject(null);
                waitingForSurface = false;
            }
        }
    }

    @Override
    public void setSize(int width, int height) {
        // Rebuilds the composition only when the size actually changes; for example, calling
        // setSize(1280, 720) twice builds it once. The size is stored even before prepare, and
        // initProcess applies it if both values are non-zero.
        boolean change = !(width == this.width && height == this.height);
        if (change) {
            this.width = width;
            this.height = height;
            updateComposition();
        }
    }

    @Override
    public void setRenderRect(int rectX, int rectY, int windowWidth, int windowHeight, int contentWidth, int contentHeight) {
        // One rect object is reused and overwritten in place on each call.
        if (renderRect == null) {
            renderRect = new RenderRect();
        }
        renderRect.x = rectX;
        renderRect.y = rectY;
        renderRect.windowWidth = windowWidth;
        renderRect.windowHeight = windowHeight;
        renderRect.contentWidth = contentWidth;
        renderRect.contentHeight = contentHeight;
        if (monetProcess != null) {
            monetProcess.setRenderRect(renderRect);
        }
    }

    @Override
    public Object getRenderObject() {
        return monetProcess != null ? monetProcess.getRenderObject() : null;
    }

    @Override
    public int getEffectCount() {
        return effects == null ? 0 : effects.size();
    }

    @Override
    public void stop() {
        // Errors from destroy are logged and swallowed, so the state below is always reset. Size
        // and render rect must be set again after the next prepare, while the surface and the
        // effects are kept and replayed.
        try {
            if (monetProcess != null) {
                monetProcess.destroy();
                monetProcess = null;
            }
        } catch (Exception ex) {
            Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "stop, has exception:" + ex.toString());
        }
        prepared = false;
        width = 0;
        height = 0;
        renderRect = null;
    }

    @Override
    public void release() {
        // Stops only when prepared. The effect list is cleared rather than set to null, so
        // getEffectCount returns 0 afterwards.
        if (prepared) {
            stop();
        }
        if (effects != null) {
            effects.clear();
        }
        context = null;
        if (surface != null) {
            surface.removeSurfaceCallBack(surfaceCallback);
            surface = null;
        }
    }

    private boolean initProcess() {
        // Reuses an engine object left over from an earlier failed init instead of creating a
        // second one.
        if (monetProcess == null) {
            monetProcess = new MonetProcess(context);
            monetProcess.setCallback(callback);
        }
        // A failed init leaves monetProcess set but not started.
        processHandle = monetProcess.init(1);
        if (processHandle == 0) {
            Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "initProcess failed , handler is 0");
            return false;
        }
        // Replays cached settings in this order: first the surface, then the size, whose
        // composition build also pushes the effects, and then the render rect.
        monetProcess.start();
        if (surface != null && surface.isSurfaceReady()) {
            Logger.info("MediaPlayerMgr[TVKPlayerProcess.java]", "initProcess , setSurface");
            surface.readyRender();
            monetProcess.setRenderObject(surface.getRenderObject());
            waitingForSurface = false;
        }
        if (width != 0 && height != 0) {
            Logger.info("MediaPlayerMgr[TVKPlayerProcess.java]", "initProcess , need updateComposition");
            updateComposition();
        }
        if (renderRect != null) {
            monetProcess.setRenderRect(renderRect);
        }
        return true;
    }

    private void updateEffect(TVKMonetComposition monetComposition) {
        if (monetComposition != null) {
            if (monetComposition.getLayerSize() > 0) {
                // Effects are applied only to the composition's first layer. The list is sent in
                // order, one converted entry per element.
                monetComposition.updateEffects(monetComposition.getLayerList()[0].mLayerId, effects.size(), buildEffectArray());
            } else {
                Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "updateEffect failed, the composition has no layer");
            }
        } else {
            Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "updateEffect failed, MonetImpl or composition is null");
        }
    }

    private TVKMonetEffect[] buildEffectArray() {
        int count = effects.size();
        // An empty list yields null rather than an empty array, for example after the last effect
        // has been removed.
        if (count == 0) {
            return null;
        }
        TVKMonetEffect[] effectArray;
        effectArray = new TVKMonetEffect[count];
        for (int i = 0; i < count; ++i) {
            effectArray[i] = EffectConverter.toMonetEffect(effects.get(i));
        }
        return effectArray;
    }

    private void updateComposition() {
        if (monetProcess != null) {
            // The engine gets the new size before a fresh default composition is built for it.
            monetProcess.setSize(width, height);
            TVKMonetComposition monetComposition = new TVKMonetComposition();
            long compositionHandle = monetComposition.initDefault(width, height, 25);
            if (compositionHandle != 0) {
                // Effects go into the new composition before it is handed to the engine, so it is
                // installed already carrying the current list.
                if (effects != null && effects.size() > 0) {
                    Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "updateComposition , need updateEffect");
                    updateEffect(monetComposition);
                }
                monetProcess.setComposition(compositionHandle, monetComposition);
            } else {
                Logger.error("MediaPlayerMgr[TVKPlayerProcess.java]", "updateComposition failed, handler is invalid");
            }
        }
    }
}
