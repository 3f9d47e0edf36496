/*
 * Coordinates downloading and then activating plugins through one shared enum instance that wraps
 * the plugin framework's update and load requests in RxJava Flowables. For each plugin id a
 * framework request is started only when none is recorded in the request map for that phase. Any
 * number of callers wait on it through listeners keyed by plugin id plus caller tag. When the
 * framework reports back, the complete handlers drop the request entry, then fire and remove every
 * listener of that id. checkPluginIsActive, startDownloadPlugin and startActivePlugin subscribe
 * internally, keep the Disposable per plugin id to refuse duplicates, and post results on
 * EventBus; downloadPlugin, activePlugin and activePluginWithDownload return Flowables whose
 * cancel either cancels the shared request or only removes the caller's listener.
 */
package com.yy.mobile.plugin;

import android.text.TextUtils;

import com.yy.android.small.Small;
import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.CollectionUtils;
import com.yy.mobile.util.log.LogUtil;
import com.yy.small.pluginmanager.PluginService;
import com.yy.small.pluginmanager.PluginUpdateListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

public enum CustomPluginManager {

    /**
     * The single constant is the only instance, so every map below is shared by all callers in the
     * process and is created lazily as a ConcurrentHashMap on first use.
     */
    INSTANCE;

    private static final String TAG = "CustomPluginManager";

    /** 下载task，pluginId, disposable **/
    private Map<String, Disposable> mDownloadDisposables;
    /** 下载插件upateReq, pluginId, req**/
    private Map<String, Object> mDownloadPluginReqs;
    /** downloadListeners, listenerKey(getListenerTag), listener*/
    private Map<String, PluginUpdateListener> mPluginDownloadListeners;



    /**
     * Activation counterparts of the three download maps: running task disposables by plugin id,
     * load requests by plugin id, and setup listeners keyed by getListenerTag.
     */
    private Map<String, Disposable> mActiveDisposables;
    private Map<String, Object> mActivePluginReqs;
    private Map<String, Small.OnSetupListener> mPluginActiveListeners;

    /**
     * 获取插件key
     * @param pluginId 插件id
     * @param tag  区分插件下载或激活请求
     * @return key
     */
    private String getListenerTag(@Nonnull String pluginId, @Nonnull String tag){
        // The id's length leads the key, so "a" with tag "b_c" ("1_a_b_c") and "a_b" with tag "c"
        // ("3_a_b_c") differ, and the key of one id never starts with the key prefix of another.
        return pluginId.length() + "_" + pluginId + "_"+tag;
    }

    /**
     * 检测插件是否已经激活，如果没激活进行下载或者激活
     *
     * @param pluginId 插件id
     * @param withActive 激活与否
     * @param withload 如果没下载是否下载
     * @return true: 已激活或pluginId为空
     */
    public final boolean checkPluginIsActive(String pluginId, boolean withActive, boolean withload) {
        LogUtil.info(TAG, "checkPluginIsActive-> pluginId:"+pluginId + ",withActive:"+withActive + ",withload:"+withload);
        // An empty or null id counts as active, so callers treat it as nothing to wait for.
        if (TextUtils.isEmpty(pluginId)) {
            return true;
        }
        // Already active plugins return true without touching any map or starting any task.
        if (PluginManager.INSTANCE.isPluginActive(pluginId)) {
            LogUtil.info(TAG, "checkPluginIsActive plugin has been actived");
            return true;
        }

        // Both remaining branches return false; the real outcome arrives later as a
        // PluginDownloadEvent and/or PluginActiveEvent on EventBus, and only if withload or
        // withActive started a task.
        if (!isPluginDownloaded(pluginId)) {
            LogUtil.info(TAG, "checkPluginIsActive plugin "+pluginId + " not download");
            if(withload) {
                // withActive is passed on as the download's withload, so activation is chained
                // after a successful download.
                startDownloadPlugin(pluginId, withActive);
            }
            return false;
        } else {
            LogUtil.info(TAG, "checkPluginIsActive plugin "+pluginId + " has download");
            if (withActive) {
                startActivePlugin(pluginId);
            }
            return false;
        }
    }


    /**
     * 开始下载插件
     * @param pluginId 插件id
     * @param withload 下载成功后是否激活
     */
    public final void startDownloadPlugin(String pluginId, boolean withload) {
        LogUtil.info(TAG, "startDownloadPlugin->pluginId:"+pluginId + ",withActive:"+withload);
        // The duplicate check is keyed by plugin id alone, so a second call while one is running
        // is ignored even with a different withload; a first call with false and a second with
        // true gives no activation.
        if (hasSyncDownloadPluginTask(pluginId)) {
            LogUtil.info(TAG, "startDownloadPlugin->pluginId:"+pluginId + " download task has benn started");
            return;
        }
        // The class's simple name is the listener tag and removeDownloadWithCancel is false, so
        // disposing this subscription drops only its own listener and the framework request goes
        // on for other tags; observing on the main thread makes the EventBus posts and
        // startActivePlugin run there.
        Disposable disposable = downloadPlugin(pluginId, CustomPluginManager.class.getSimpleName(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.info(TAG, "startDownloadPlugin doFinally->pluginId:"+pluginId);
                        removeDownloadDisposable(pluginId);
                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        LogUtil.info(TAG, "startDownloadPlugin complete->pluginId:"+pluginId + ",withActive:"+withload + ",result:"+result);
                        // The download event is posted whether or not activation was asked for.
                        EventBus.getDefault().post(new PluginDownloadEvent(pluginId, result));
                        // On a failed download with activation requested, a PluginActiveEvent with
                        // false is posted so activation waiters still get an answer.
                        if(withload) {
                            if (result) {
                                startActivePlugin(pluginId);
                            } else {
                                EventBus.getDefault().post(new PluginActiveEvent(pluginId, false));
                            }
                        }
                    }
                }, new PluginDownloadErrorConsumer(this, pluginId, withload));
        // Recording the Disposable is what makes hasSyncDownloadPluginTask refuse a second start
        // for the same id.
        addDownloadDisposable(pluginId, disposable);
    }

    /** 查询有无同步请求 **/
    private boolean hasSyncDownloadPluginTask(String pluginId) {
        // A null map means no task was ever started, which is treated as no running task.
        return mDownloadDisposables != null && mDownloadDisposables.containsKey(pluginId);
    }

    /** 添加订阅 **/
    private void addDownloadDisposable(String pluginId, Disposable disposable) {
        if (mDownloadDisposables == null) {
            mDownloadDisposables = new ConcurrentHashMap<>();
        }
        mDownloadDisposables.put(pluginId, disposable);
    }

    /** 删除订阅 **/
    private void removeDownloadDisposable(String pluginId) {
        if (mDownloadDisposables == null) {
            return;
        }
        mDownloadDisposables.remove(pluginId);
    }

    /** 开始激活插件 **/
    public final void startActivePlugin(String pluginId) {
        LogUtil.info(TAG, "startActivePlugin->pluginId:"+pluginId);
        // Returns silently, without an event, when a tracked activation task for this id exists.
        if (hasSyncActivingPluginTask(pluginId)) {
            return;
        }

        // activePlugin already applies subscribeOn(mainThread); in RxJava the subscribeOn nearest
        // the source decides where the create block runs, so the load request is still started on
        // the main thread and io only affects the outer subscription step.
        Disposable disposable = activePlugin(pluginId, CustomPluginManager.class.getSimpleName(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.info(TAG, "startActivePlugin doFinally->pluginId:"+pluginId);
                        removeActiveDisposable(pluginId);

                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        // res is the value activePlugin emits: true only for a successful setup or
                        // an already active plugin.
                        EventBus.getDefault().post(new PluginActiveEvent(pluginId, res));
                    }
                }, new PluginActiveErrorConsumer(this, pluginId));

        addActiveDisposable(pluginId, disposable);
    }

    private boolean hasSyncActivingPluginTask(String pluginId) {
        return mActiveDisposables != null && mActiveDisposables.containsKey(pluginId);
    }

    private void addActiveDisposable(@Nonnull String pluginId, Disposable disposable) {
        if (mActiveDisposables == null) {
            mActiveDisposables = new ConcurrentHashMap<>();
        }
        mActiveDisposables.put(pluginId, disposable);
    }

    private void removeActiveDisposable(@Nonnull String pluginId) {
        if (mActiveDisposables == null) {
            return ;
        }
        mActiveDisposables.remove(pluginId);
    }

    /**
     * 插件下载流程
     * @param pluginId 插件id
     * @param tag 区分下载请求
     * @param removeDownloadWithCancel true: 取消时取消整个下载请求, false: 取消时仅移除该tag的监听
     */
    public final Flowable<Boolean> downloadPlugin(final String pluginId, @Nonnull final String tag, boolean removeDownloadWithCancel) {
        // Delegates with updateType 1.
        return downloadPlugin(pluginId, 1, tag, removeDownloadWithCancel);
    }

    /**
     * 插件下载流程
     * @param pluginId 插件id
     * @param tag 区分下载请求
     * @param removeDownloadWithCancel true: 取消时取消整个下载请求, false: 取消时仅移除该tag的监听
     */
    public final Flowable<Boolean> downloadPlugin(final String pluginId, final int updateType, @Nonnull final String tag, boolean removeDownloadWithCancel) {
        // The Flowable is lazy: nothing happens until subscription, and each subscription runs
        // downloadPluginWithEmitter again with its own listener. Every branch emits at most one
        // value and then completes, so LATEST backpressure never has to drop anything.
        LogUtil.info(TAG, "downloadPlugin->pluginId:"+pluginId + ",tag:"+tag + ",removeDownloadWithCancel:"+removeDownloadWithCancel);
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                downloadPluginWithEmitter(pluginId, updateType, tag, emitter);
            }
        }, BackpressureStrategy.LATEST)
                // With removeDownloadWithCancel the shared request is cancelled, failing all other
                // tags waiting on this plugin; otherwise only this tag's listener is dropped and the
                // download goes on for the rest.
                .doOnError(new DownloadListenerErrorConsumer(this, removeDownloadWithCancel, pluginId, tag))
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.info(TAG, "downloadPlugin doOnCancel->pluginId:"+pluginId);
                        if(removeDownloadWithCancel) {
                            cancelDownloadPlugin(pluginId);
                        } else {
                            removeDownloadListener(pluginId, tag);
                        }
                    }
                });
    }

    /**
     * 异步请求插件下载回调
     * @param pluginId  插件在id
     * @param tag 区分下载请求
     * @param emitter 下载结果监听
     * @throws Exception pluginId或tag为空
     */
    private void downloadPluginWithEmitter(String pluginId, int updateType, @Nonnull String tag, FlowableEmitter<Boolean> emitter) throws Exception {
        // A cancelled subscriber gets nothing and no listener is registered for it.
        if (emitter == null || emitter.isCancelled()) {
            return ;
        }
        // Exceptions thrown here are turned by Flowable.create into onError, which reaches the
        // doOnError handler.
        if (TextUtils.isEmpty(pluginId)) {
            throw new Exception("pluginId must be nonNull");
        }

        // This check comes before the tag check, so an empty tag only fails when a download is
        // actually needed.
        if (isPluginDownloaded(pluginId)) {
            LogUtil.info(TAG, "plugin has download");
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            throw new Exception("tag must be nonNull");
        }
        // A second subscription with the same id and tag gets false at once while the first keeps
        // its listener; two subscriptions for id "p" with tag "home" give the second one false.
        if (hasDownloadListener(pluginId, tag)) {
            LogUtil.info(TAG, "same tag download task has been started");
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }

        // The listener is registered before the request starts because downloadPluginInner can
        // finish synchronously: a null request calls onDownloadComplete(false) right away, and
        // only listeners already in the map receive it.
        addDownloadListener(pluginId, tag, new PluginUpdateListener() {
            @Override
            public void onFinish(boolean result) {
                if (emitter != null && !emitter.isCancelled()) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }
        });

        // The lock is this instance, the same monitor as the synchronized addDownloadListener and
        // addDownloadReq, so the check and the start happen together and two concurrent
        // subscribers for one id start just one framework request.
        synchronized (this) {
            if (!isPluginDownloading(pluginId)) {
                downloadPluginInner(pluginId, updateType);
            }
        }
    }


    /**
     * 检测是否下载
     * @param pluginId 插件id
     * @return true: 已经下载, false
     */
    public final boolean isPluginDownloaded(String pluginId) {
        // Downloaded means the framework says the plugin should run and it is not currently in an
        // update; shouldRun true with isInUpdate true gives false, so such a plugin goes through
        // the download flow.
        if (!Small.isPluginShouldRun(pluginId)) {
            return false;
        }
        boolean isInUpdate = PluginService.isInUpdate(pluginId);
        LogUtil.debug(TAG, "checkPluginHasDownload->isDownloaded:"+true + ", isInUpdate:"+isInUpdate);
        return !isInUpdate;
    }

    public final boolean isPluginDownloading(String pluginId) {
        // True only between addDownloadReq and removeDownloadReq; a null framework request is
        // never recorded, so it never counts as downloading.
        return mDownloadPluginReqs != null && mDownloadPluginReqs.containsKey(pluginId);
    }

    public final boolean hasDownloadListener(String pluginId, String tag) {
        return mPluginDownloadListeners != null && mPluginDownloadListeners.containsKey(getListenerTag(pluginId, tag));
    }


    /**
     * 内部调用下载插件方法
     * @param pluginId 插件id
     */
    private boolean downloadPluginInner(String pluginId, int updateType) {
        LogUtil.info(TAG, "downloadPluginInner->pluginId:"+pluginId);
        if (TextUtils.isEmpty(pluginId)) {
            return false;
        }

        // The framework call takes lists, so the single update type and the single id are each
        // wrapped in a one-element list.
        List<Integer> updateTypes = Arrays.asList(updateType);
        List<String> requestPlugins = new ArrayList<>();
        requestPlugins.add(pluginId);
        // The listener given to PluginManager funnels into onDownloadComplete, which clears the
        // request entry and fans the result out to all tags.
        // DownloadFinishCallback hands the result to onDownloadComplete on the main thread.
        final DownloadFinishCallback finishCallback = new DownloadFinishCallback(this, pluginId);
        Object downloadReq = PluginManager.INSTANCE.addUpdatePluginsRequest(updateTypes, requestPlugins,
                new PluginUpdateListener() {
                    @Override
                    public void onFinish(boolean result) {
                        LogUtil.info(TAG, "CustomPluginManager addDownloadInnerRequest onFinish pluginId:"+pluginId + ",result:"+result);
                        finishCallback.onFinish(result);
                    }
                });
        // With no request object nothing is recorded, so isPluginDownloading stays false, the
        // listeners waiting for this id are answered false, and a later call starts a new request.
        if (downloadReq == null) {
            LogUtil.info(TAG, "downloadPluginInner->pluginId:"+pluginId + " downloadReq is null");
            onDownloadComplete(pluginId, false);
            return false;
        }
        // This entry is what isPluginDownloading reads and what cancelDownloadPlugin hands back to
        // the framework to cancel.
        addDownloadReq(pluginId, downloadReq);
        return true;
    }

    private boolean downloadPluginInner(String pluginId) {
        return downloadPluginInner(pluginId, 1);
    }

    /**
     * The first listener for a key wins and a later one with the same key is dropped silently, so
     * callers check hasDownloadListener first to be able to answer false.
     */
    private synchronized void addDownloadListener(String pluginId, String tag, PluginUpdateListener listener) {
        if (mPluginDownloadListeners == null) {
            mPluginDownloadListeners = new ConcurrentHashMap<>();
        }
        String listenerTag = getListenerTag(pluginId, tag);
        if (!mPluginDownloadListeners.containsKey(listenerTag)) {
            mPluginDownloadListeners.put(listenerTag, listener);
        }
    }

    /**
     * 移除下载监听
     * @param pluginId 插件id
     * @param tag 区分下载请求
     */
    final void removeDownloadListener(String pluginId, String tag) {
        // Only this tag's listener goes; the framework request is left running, so the other tags
        // still receive the result.
        LogUtil.info(TAG, "removeDownloadListener-> pluginId:"+pluginId + ",tag:"+tag);
        if (mPluginDownloadListeners == null) {
            return;
        }
        mPluginDownloadListeners.remove(getListenerTag(pluginId, tag));
    }

    /**
     * 下载完成回调给订阅方
     * @param id 插件ID
     * @param result 结果
     */
    final void onDownloadComplete(String id, boolean result) {
        LogUtil.info(TAG, "onDownloadComplete->pluginId:"+id + ",result:"+result);
        // The request entry is removed before listeners fire, so a subscription made from inside a
        // listener callback starts a fresh request instead of waiting on the finished one.
        removeDownloadReq(id);
        if (CollectionUtils.isEmptyMap(mPluginDownloadListeners)) {
            return;
        }
        // Listeners are keyed by getListenerTag, so a prefix match on the key with an empty tag
        // selects every waiter for this plugin and none of another plugin.
        Iterator<String> iterator = mPluginDownloadListeners.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // For id "ab" the prefix is "2_ab_", which matches "2_ab_home" and "2_ab_feed" but not
            // "3_abc_home".
            if (key.startsWith(getListenerTag(id, ""))) {
                PluginUpdateListener listener = mPluginDownloadListeners.get(key);
                if (listener != null) {
                    listener.onFinish(result);
                }
                // Each listener is removed right after it fires, so a result reaches each waiter
                // once.
                iterator.remove();
            }
        }
    }

    /**
     * put replaces any earlier request object stored for the same id.
     */
    private synchronized void addDownloadReq(String pluginId, Object downloadReq) {
        if (mDownloadPluginReqs == null) {
            mDownloadPluginReqs = new ConcurrentHashMap<>();
        }
        mDownloadPluginReqs.put(pluginId, downloadReq);
    }

    private void removeDownloadReq(String pluginId) {
        LogUtil.info(TAG, "removeDownloadReq->pluginId:"+pluginId);
        if (mDownloadPluginReqs == null) {
            return;
        }
        mDownloadPluginReqs.remove(pluginId);
    }

    public final boolean cancelDownloadPlugin(String pluginId) {
        LogUtil.info(TAG, "cancelDownloadPlugin->pluginId:"+pluginId);
        // With no request map nothing has ever been started, so no listener is failed and false is
        // returned.
        if (mDownloadPluginReqs == null) {
            return false;
        }
        boolean isSuccess = false;
        // isSuccess is the framework's answer to the removal, false when no request was recorded;
        // the waiting listeners are failed in either case.
        Object req = mDownloadPluginReqs.get(pluginId);
        if (req != null) {
            isSuccess = PluginManager.INSTANCE.removeUpdatePluginsRequest(req);
        }
        mDownloadPluginReqs.remove(pluginId);
        // Cancelling one plugin fails every waiting tag for it, not only the caller, because
        // onDownloadComplete fires all listeners of this plugin id with false.
        onDownloadComplete(pluginId, false);
        return isSuccess;
    }

    public final Flowable<Boolean> activePluginWithDownload(final String pluginId, String tag, boolean cancelWhenDispose) {
        // Delegates with updateType 1.
        return activePluginWithDownload(pluginId, 1, tag, cancelWhenDispose);
    }

    /**
     * 激活插件，如果未下载下载并激活
     * @param pluginId 插件id
     * @param tag 激活下载请求id
     * @return  true: 激活成功, false: 激活失败
     */
    public final Flowable<Boolean> activePluginWithDownload(final String pluginId, final int updateType, final String tag, final boolean cancelWhenDispose) {
        // The path is chosen at subscription time: an already downloaded plugin goes straight to
        // activation, otherwise download is followed by activation on the same emitter.
        LogUtil.info(TAG,  "activePluginWithDownload->pluginId:"+pluginId + ",tag:"+tag + ",cancelWhenDispose:"+cancelWhenDispose);
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                if (TextUtils.isEmpty(pluginId)) {
                    throw new Exception("pluginId must be nonNull");
                }
                if (isPluginDownloaded(pluginId)) {
                    activePluginWithEmitter(pluginId, tag, emitter);
                } else {
                    downloadAndActiveWithEmitter(pluginId, updateType, tag, emitter);
                }
            }
        }, BackpressureStrategy.LATEST).doOnCancel(new Action() {
            @Override
            public void run() throws Exception {
                LogUtil.info(TAG, "activePluginWithDownload doOnCancel->pluginId:"+pluginId + ",tag:"+tag + ",cancelWhenDispose:"+cancelWhenDispose);
                onDownloadAndActiveFinishWithException(pluginId, tag, cancelWhenDispose);
            }
        }).doOnError(new DownloadActiveErrorConsumer(this, pluginId, tag, cancelWhenDispose));
    }

    /** 异常处理删除listener，提前清理请求 **/
    final void onDownloadAndActiveFinishWithException(String pluginId, String tag, boolean cancelWhenDispose) {
        // With cancelWhenDispose both shared requests are cancelled, failing every tag waiting on
        // this id; otherwise this tag's listener is removed from both maps, which works whichever
        // phase it is in because the same tag keys both.
        if (cancelWhenDispose) {
            cancelDownloadPlugin(pluginId);
            cancelActivePlugin(pluginId);
        } else {
            removeDownloadListener(pluginId, tag);
            removeActiveListener(pluginId, tag);
        }
    }

    /**
     * 异步下载并回调
     * @param pluginId 插件id
     * @param tag 激活请求
     * @param emitter 回调
     * @throws Exception 异常
     */
    private void downloadAndActiveWithEmitter(@Nonnull final String pluginId, final int updateType, final String tag, final FlowableEmitter<Boolean> emitter) throws Exception {
        LogUtil.info(TAG,  "downloadAndActiveWithEmitter->pluginId:"+pluginId + ",tag:"+tag);
        if (TextUtils.isEmpty(tag)) {
            throw new Exception("tag must be nonNull");
        }
        // A running download and activate for this id and tag answers a duplicate subscription
        // with false at once.
        if (hasDownloadListener(pluginId, tag)) {
            LogUtil.info(TAG, "downloadAndActiveWithEmitter "+tag + " downloadtask has been started");
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }

        // On download success the same emitter and tag go on into activePluginWithEmitter, so the
        // subscriber's single value is the activation result, not the download result.
        addDownloadListener(pluginId, tag, new PluginUpdateListener() {
            @Override
            public void onFinish(boolean result) {
                if (emitter != null && !emitter.isCancelled()) {
                    // A failed download emits false and activation is never attempted.
                    if (!result) {
                        emitter.onNext(false);
                        emitter.onComplete();
                        return;
                    }
                    try {
                        activePluginWithEmitter(pluginId, tag, emitter);
                    } catch (Exception e) {
                        LogUtil.error(TAG, e);
                        emitter.onNext(false);
                        emitter.onComplete();
                        return;
                    }
                }
            }
        });

        // Same locked check and start as in downloadPluginWithEmitter, so this path and plain
        // downloads share one framework request per id.
        synchronized (this) {
            if (!isPluginDownloading(pluginId)) {
                downloadPluginInner(pluginId, updateType);
            }
        }
    }


    /**
     * 插件激活流程
     * @param pluginId 插件id
     * @param tag 激活请求Id
     * @return true: 成功 false: 失败
     */
    public final Flowable<Boolean> activePlugin(final String pluginId, final String tag, final boolean cancelWhenDispose) {
        // subscribeOn(mainThread) makes the create block, and so the framework's load request, run
        // on the main thread.
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                activePluginWithEmitter(pluginId, tag, emitter);
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnError(new ActiveListenerErrorConsumer(this, cancelWhenDispose, pluginId, tag))
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.info(TAG, "activePlugin doFinnally->pluginId:"+pluginId + ",tag:"+tag);
                        // With cancelWhenDispose the shared load request is cancelled, failing
                        // every tag of this id; otherwise only this tag stops listening.
                        if (cancelWhenDispose) {
                            cancelActivePlugin(pluginId);
                        } else {
                            removeActiveListener(pluginId, tag);
                        }
                    }
                });
    }


    private void activePluginWithEmitter(String pluginId, String tag, FlowableEmitter<Boolean> emitter) throws Exception {
        LogUtil.info(TAG,  "activePluginWithEmitter->pluginId:"+pluginId + ",tag:"+tag);
        // Used both from subscription and from the download listener, so the emitter may already
        // be cancelled by the time activation begins.
        if (emitter == null || emitter.isCancelled()) {
            return;
        }
        if (TextUtils.isEmpty(pluginId)) {
            throw new Exception("pluginId must be nonNull");
        }
        // Already active plugins give true at once; as on the download side, an empty tag is only
        // rejected when real work is needed.
        if (isPluginActive(pluginId)) {
            LogUtil.info(TAG, "activePluginWithEmitter->pluginId:"+pluginId+",plugin has been active");
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            throw new Exception("tag must be nonNull");
        }
        // A duplicate id and tag gets false and leaves the first listener in place.
        if (hasActiveListener(pluginId, tag)) {
            LogUtil.info(TAG, "activePluginWithEmitter->pluginId:"+pluginId+",tag:"+tag+",this tag task has started");
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }
        // The listener is added before the load request is started, so a callback arriving during
        // or after that call still finds it.
        addActiveListener(pluginId, tag, new Small.OnSetupListener() {

            @Override
            public void onSetup(Small.SetupResult res) {
                if (emitter != null && !emitter.isCancelled()) {
                    // Only PluginSetupSuccess maps to true; every other setup result emits false.
                    emitter.onNext(Small.SetupResult.PluginSetupSuccess == res);
                    emitter.onComplete();
                }
            }
        });

        // Only the first subscriber for an id starts a load request; later ones just add listeners
        // and share its result.
        if (!isPluginActiving(pluginId)) {
            activePluginInner(pluginId);
        }
    }

    private boolean activePluginInner(final String pluginId) {
        LogUtil.info(TAG, "activePluginInner->pluginId:"+pluginId);
        if (TextUtils.isEmpty(pluginId)) {
            return false;
        }

        Object loadRequest = PluginManager.INSTANCE.addLoadPluginRequest(pluginId, new Small.OnSetupListener() {
            @Override
            public void onSetup(Small.SetupResult res) {
                LogUtil.info(TAG, "activePluginInner->pluginId:"+pluginId + ",result:"+(Small.SetupResult.PluginSetupSuccess == res));
                onActiveComplete(pluginId, res);
            }
        });
        // A null request is not recorded, so isPluginActiving stays false and the next subscriber
        // tries to start a new request.
        if (loadRequest == null) {
            LogUtil.info(TAG, "activePluginInner->pluginId:"+pluginId + " activeReq is null");
            return false;
        }
        addActiveReq(pluginId, loadRequest);
        return true;
    }

    public final boolean isPluginActive(String pluginId) {
        return PluginManager.INSTANCE.isPluginActive(pluginId);
    }

    public final boolean isPluginActiving(String pluginId) {
        // True only between addActiveReq and removeActiveReq.
        return mActivePluginReqs != null && mActivePluginReqs.containsKey(pluginId);
    }

    private boolean hasActiveListener(String pluginId, String tag) {
        return mPluginActiveListeners != null && mPluginActiveListeners.containsKey(getListenerTag(pluginId, tag));
    }

    private void addActiveReq(String pluginId, Object req) {
        if (mActivePluginReqs == null) {
            mActivePluginReqs = new ConcurrentHashMap<>();
        }
        mActivePluginReqs.put(pluginId, req);
    }

    private void removeActiveReq(String pluginId) {
        LogUtil.info(TAG, "removeActiveReq->pluginId:"+pluginId);
        if (mActivePluginReqs == null) {
            return;
        }
        mActivePluginReqs.remove(pluginId);
    }

    /**
     * Unlike addDownloadListener, put replaces a listener with the same key, so callers check
     * hasActiveListener first.
     */
    private void addActiveListener(String pluginId, String tag, Small.OnSetupListener listener) {
        if (mPluginActiveListeners == null) {
            mPluginActiveListeners = new ConcurrentHashMap<>();
        }
        mPluginActiveListeners.put(getListenerTag(pluginId, tag), listener);
    }

    /**
     * 移除激活监听
     * @param pluginId 插件id
     * @param tag 激活请求Id
     */
    final void removeActiveListener(String pluginId, String tag) {
        LogUtil.info(TAG,  "removeActiveListener->pluginId:"+pluginId + ",key:"+tag);
        if (mPluginActiveListeners == null) {
            return;
        }
        // Removes only this tag's listener; the load request stays and the other tags still get
        // the result.
        mPluginActiveListeners.remove(getListenerTag(pluginId, tag));
    }

    /**
     *  激活完成调用
     * @param id  插件id
     * @param res 结果
     */
    private void onActiveComplete(String id, Small.SetupResult res) {
        LogUtil.info(TAG, "onActiveComplete->pluginId:"+id);
        // The request entry is cleared before listeners fire, so a subscription made from a
        // callback starts a fresh load request.
        removeActiveReq(id);
        if (CollectionUtils.isEmptyMap(mPluginActiveListeners)) {
            return;
        }
        // Same key prefix match as the download side: every active listener of this id
        // is fired with the same result and removed while iterating, which ConcurrentHashMap's
        // key-set iterator allows without a ConcurrentModificationException.
        Iterator<String> iterator = mPluginActiveListeners.keySet().iterator();
        String key = null;
        while (iterator.hasNext()) {
            key = iterator.next();
            // The prefix from getListenerTag(id, "") selects every activation listener of this id;
            // for id "ab" that is "2_ab_".
            if (key.startsWith(getListenerTag(id, ""))) {
                Small.OnSetupListener listener = mPluginActiveListeners.get(key);
                if (listener != null) {
                    listener.onSetup(res);
                }
                iterator.remove();
            }
        }
    }

    /**
     * 停止激活插件
     * @param pluginId 插件id
     * @return 是否成功移除激活请求
     */
    public final boolean cancelActivePlugin(String pluginId) {
        LogUtil.info(TAG, "cancelActivePlugin->pluginId:"+pluginId);
        // With no request map nothing is failed and false is returned.
        if (mActivePluginReqs == null) {
            return false;
        }
        boolean isSuccess = false;
        Object req = mActivePluginReqs.get(pluginId);
        if (req != null) {
            isSuccess = PluginManager.INSTANCE.removeLoadPluginRequest(req);
        }
        mActivePluginReqs.remove(pluginId);
        // Every listener of this id receives PluginSetupFail, so each subscriber still waiting
        // gets false, even when no request was recorded.
        onActiveComplete(pluginId, Small.SetupResult.PluginSetupFail);
        return isSuccess;
    }
}
