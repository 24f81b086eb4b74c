/*
 * Background service that downloads ranges of a book's chapters into the local cache. DownloadTask
 * objects posted on RxBus reach enqueueTask through subscribeTasks, which refuses a second task
 * for a queued book and starts the queue head when nothing is working. startDownload walks the
 * task's chapter range on an AsyncTask and asks the injected presenter for each chapter not yet
 * cached; onChapterContent stores successful replies in CacheManager. When a range ends,
 * onPostExecute posts a finished DownloadEvent, removes the task and starts the next queued one,
 * so tasks run one at a time in queue order.
 */
package com.lornero.tanyue.download;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.bean.request.ChapterContentRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ChapterContentResult;
import com.lornero.tanyue.bean.result.ChapterInfo;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.ChapterContentContract;
import com.lornero.tanyue.presenter.ChapterContentPresenter;
import com.lornero.tanyue.read.CacheManager;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.utils.ErrorCodes;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class DownloadBookService extends LoadingBaseService<ChapterContentPresenter> implements ChapterContentContract.ChapterContentCallback {

    /**
     * Holds subscriptions handed in through addSubscription; it is created on the first add.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Holds only the RxBus task subscription made in subscribeTasks.
     */
    private CompositeSubscription busSubscriptions;
    /**
     * Static, so it is shared by every instance. While working is true, the head at index 0 is the
     * task being downloaded.
     */
    public static List<DownloadTask> downloadQueue = new ArrayList<>();
    public boolean working = false;
    /**
     * Checked before each chapter; when set, the current range stops early and is reported with
     * result 0.
     */
    public static boolean downloading = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tasks posted before this subscription are not delivered, because the bus does not replay
        // earlier values.
        subscribeTasks();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseSubscriptions();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void injectDependencies() {
        DaggerAppComponent.builder().build().injectDownloadBookService(this);
    }

    /**
     * Callers post instead of calling the service directly; the running service picks the task up
     * from the bus.
     */
    public static void postTask(DownloadTask task){
        RxBus.getInstance().post(task);
    }
    private void postEvent(DownloadEvent event){
        RxBus.getInstance().post(event);
    }

    /**
     * Synchronized on the service, so two posts for the same book cannot both pass the duplicate
     * check. Books are compared by id only, so a second range for a book already in the queue gets
     * an event instead of a queue slot.
     */
    public synchronized void enqueueTask(DownloadTask task){
        boolean contains = false;
        for(int i =0;i<downloadQueue.size();i++){
            if(downloadQueue.get(i).bookId == task.bookId){
                contains = true;
                break;
            }
        }
        if(contains){
            postEvent(new DownloadEvent(task.bookId,"当前缓存任务已存在", false));
        }else {
            downloadQueue.add(task);
            postEvent(new DownloadEvent(task.bookId,"成功加入缓存队列", false));
            // After the add, the size is at least one. working stops a second AsyncTask from
            // starting while one is running.
            if(downloadQueue.size()>0 && !working){
                working = true;
                startDownload(downloadQueue.get(0));
            }
        }
    }
    public synchronized void startDownload(final DownloadTask task){

        // Runs on the shared thread pool; the working flag is what limits the service to one range
        // at a time.
        new AsyncTask<Integer, Void, Integer>() {
            // These are read from the task when the AsyncTask is created; the loop uses these
            // copies.
            List<ChapterInfo> chapters = task.list;
            int bookId = task.bookId;
            int startIndex = task.start;
            int endIndex = task.end;
            @Override
            protected Integer doInBackground(Integer... params) {

                try {
                    // Waits one second before the first chapter and half a second after the loop,
                    // so even an empty range takes 1.5 s to report. An interrupt only shortens the
                    // wait.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                int result = 0;

                int cid = startIndex;
                // i is a 1-based, inclusive position. For example, start 3 and end 5 read
                // chapters.get(2) through get(4), and the cache is checked with the same positions
                // 3 to 5.
                for (int i = startIndex ; i <= endIndex; i++) {

                    cid = i;
                    if (downloading) {
                        break;
                    }
                    // Without network, the task is marked cancelled and the rest of the range is
                    // not requested. onPostExecute reports it as failed and removes it.
                    if (!Utils.isNetworkAvailable()) {
                        result = -1;
                        task.isCancel = true;
                        break;
                    }
                    // chapters already cached are skipped
                    if (!task.isFinish && !task.isCancel
                            && CacheManager.getInstance().getChapterContent(bookId + "",  cid) == null) {
                        ChapterInfo chapterInfo = chapters.get(i-1);
                        requestChapterContent(bookId, chapterInfo.getId(), chapters.size());
                    }
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }

                // 0 when the loop ran to the end or was stopped by downloading, and -1 only when
                // the network was missing.
                return result;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                task.isFinish = true;
                // The message joins the range with the outcome. For example, start 1, end 10 and
                // result 0 give "1-10" followed by the completion text.
                postEvent(new DownloadEvent(bookId , startIndex+"-"+endIndex
                        + (result == 0 ? "章节下载完成" : "章节下载失败"), true));
                // Removing the finished task makes the next task the head, so the queue chains on
                // without another enqueue.
                downloadQueue.remove(task);
                working = false;
                downloading = false;
                Logger.i(bookId+"缓存完成");
                if (!downloadQueue.isEmpty()) {
                    working = true;
                    startDownload(downloadQueue.get(0));
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * When getCurrentUser returns null, no request is sent and the chapter stays uncached for this
     * pass.
     */
    private void requestChapterContent(final int bookId, int id, int chapterSize) {

        final ChapterContentRequest request = new ChapterContentRequest();

        request.setBook_id(bookId);
        request.setChapter_id(id);

        UserSession currentUser = Utils.getCurrentUser();

        if (currentUser != null) {

            request.setToken(currentUser.getSession());
            request.setUid(currentUser.getUserId());

            presenter.loadChapterContent(request);
        }
    }

    @Override
    public void onResult(int code, String msg) {

    }

    @Override
    public void addSubscription(Subscription subscription) {
        // Created on the first add; later adds reuse the same composite until onDestroy
        // unsubscribes it.
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void onChapterContent(BaseResult<ChapterContentResult> result, int bookId, int chapterId) {

        // Only a SUCCESS code is cached. Any other reply is dropped without posting an event.
        if( result.getCode() == ErrorCodes.SUCCESS){
            CacheManager.getInstance().saveChapterContent(bookId+"", chapterId, result.getData().getContent());
        }
    }

    protected void releaseSubscriptions(){
        if(subscriptions != null){
            subscriptions.unsubscribe();
        }
        // After both composites are unsubscribed, this instance no longer enqueues posted tasks or
        // keeps presenter subscriptions.
        if(busSubscriptions != null && busSubscriptions.hasSubscriptions()){
            busSubscriptions.unsubscribe();
        }
    }
    public void subscribeTasks() {
        // The raw Action1 receives each DownloadTask and hands it to enqueueTask on the thread
        // that called post.
        Subscription subscription = RxBus.getInstance().observe(DownloadTask.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                enqueue((DownloadTask) o);
            }

            public void enqueue(DownloadTask task) {
                enqueueTask(task);
            }
        });
        if(busSubscriptions == null) {
            busSubscriptions = new CompositeSubscription();
        }
        busSubscriptions.add(subscription);
    }
}
