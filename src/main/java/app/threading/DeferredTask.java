/*
 * Holds a selector int and two untyped slots, owner and payload, and runs whichever background job
 * the selector picks when call() is invoked. call() sends kinds 0, 2, 4 and 6 to runBackgroundWork
 * and kinds 3 and 5 to handleCrashReports. Kind 1 runs a loader's background load, and any other
 * kind loads all stored models of a class. Each branch casts owner and payload to the types it
 * expects, so a task built with a kind that does not match its objects fails with a
 * ClassCastException when run.
 */
package app.threading;

import android.content.ContentValues;
import android.os.Binder;
import android.util.Log;

import ui.AnimatedPanel;

import storage.AdStorage;
import storage.DatabaseException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.vungle.warren.model.Placement;

import loader.LoaderTask;

import cache.CacheLogs;
import cache.FileCache;

import tasks.CrashTask;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import reporting.ReplyClickListener;
import reporting.TaskUtils;

import filters.CrashFileFilter;

import crashfiles.CrashFileCleaner;
import crashfiles.CrashFiles;

import logging.Logger;

import comparators.IndexedClickListener;

import datacollection.DataCollectionArbiter;

// Callable that runs one of several background jobs, chosen by its kind
public final class DeferredTask implements Callable {

    /**
     * kind picks the branch in call(), runBackgroundWork and handleCrashReports. owner is the
     * object that branch works on, and payload is its argument.
     */
    public final int kind;
    public final Object owner;
    public Object payload;

    public DeferredTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Builds a kind-1 task whose owner is the loader. payload is left null.
     */
    public DeferredTask(LoaderTask loaderTask) {
        this.kind = 1;
        this.owner = loaderTask;
    }

    /**
     * Kind 3 settles the pending choice about cached crash reports, using the boolean payload.
     * Every other kind (5, when reached from call) joins the owner's tasks with the payload.
     */
    public final Task handleCrashReports() {
        switch (kind) {
            case 3: // deletes or sends the cached crash reports, depending on the payload
            {
                // payload must be a Boolean here, because unboxing a null payload throws a
                // NullPointerException.
                boolean proceed = (boolean) payload;
                if (!proceed) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }

                    ReplyClickListener reporter = (ReplyClickListener) ((CrashTask) owner).reporter;
                    CrashFiles crashFiles = reporter.crashFiles;

                    CrashFileFilter filter = ReplyClickListener.crashFileFilter;
                    // Deletes the report files in the reporter's directory that pass the filter.
                    // delete results are ignored, so a file that cannot be removed is left without
                    // notice.
                    for (File file : (List<File>) CrashFiles.toList(((File) crashFiles.directory).listFiles(filter))) {
                        file.delete();
                    }

                    CrashFileCleaner cleaner = ((ReplyClickListener) ((CrashTask) owner).reporter).persistence.cleaner;
                    // Then empties the persistence layer's reports, sessions and native
                    // directories, in that order.
                    CrashFileCleaner.deleteFiles(CrashFiles.toList(((File) cleaner.fileStore.reportsDir).listFiles()));
                    CrashFileCleaner.deleteFiles(CrashFiles.toList(((File) cleaner.fileStore.sessionsDir).listFiles()));
                    CrashFileCleaner.deleteFiles(CrashFiles.toList(((File) cleaner.fileStore.nativeDir).listFiles()));

                    ((ReplyClickListener) ((CrashTask) owner).reporter).reportsTask.trySetResult(null);
                    // The reports task has just been completed with null. An already-finished task
                    // is returned so the caller can still chain on it.
                    return Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    // This reads the same payload again, which is true on this branch, so the
                    // check below passes.
                    boolean willSendReports = (boolean) payload;
                    DataCollectionArbiter arbiter = ((ReplyClickListener) ((CrashTask) owner).reporter).arbiter;
                    if (!willSendReports) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionSource) arbiter.sendTask).trySetResult(null);

                    // The arbiter's send task is completed first, so anything waiting on it can go
                    // on. trySetResult does nothing if that task is already complete.
                    CrashTask owner = (CrashTask) this.owner;
                    Executor executor = (Executor) ((ReplyClickListener) owner.reporter).executors.backgroundExecutor;

                    // The kind-12 CrashTask runs on the background executor only after the owner's
                    // task succeeds. If that task fails, its failure passes through and this step
                    // is skipped.
                    Task task = ((Task) owner.task).onSuccessTask(executor, new CrashTask(12, this, executor));
                    return task;
                }
            }
            default: {
                TaskUtils joiner = (TaskUtils) owner;
                return TaskUtils.joinTasks(joiner, (AnimatedPanel) payload);
            }
        }
    }

    public final void runBackgroundWork() throws DatabaseException, IOException {
        switch (this.kind) {
            case 0: // simple run
            {
                // The kind-0 payload is a Runnable, run on the calling thread.
                Runnable task = (Runnable) payload;
                task.run();
                break;
            }
            case 2: // touches the file, then trims the cache down to its limit
            {
                FileCache cache = (FileCache) owner;
                File file = (File) payload;

                Logger logs = CacheLogs.logger;
                // Touching the file marks it as recently used before trimming. A missing file
                // skips this part, and only trimming runs.
                if (file.exists()) {
                    long now = System.currentTimeMillis();
                    // If setLastModified fails, the time is moved by writing to the file instead.
                    if (!file.setLastModified(now)) {
                        long length = file.length();
                        if (length == 0) {
                            // A zero-length file has no byte to rewrite, so it is deleted and
                            // created again empty. If either step fails, the IOException ends the
                            // job before any trimming.
                            if (!file.delete() || !file.createNewFile()) {
                                throw new IOException("Error recreate zero-size file " + file);
                            }
                        } else {
                            // rewrite the last byte to update the modification time
                            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                            try {
                                // For a 10-byte file, last is 9: byte 9 is read and written back
                                // unchanged, so the contents stay the same and only the write
                                // moves the time. rwd mode writes the content to storage
                                // synchronously.
                                long last = length - 1;
                                raf.seek(last);
                                byte b = raf.readByte();
                                raf.seek(last);
                                raf.write(b);
                            } finally {
                                raf.close();
                            }
                        }
                        long lastModified = file.lastModified();
                        // If the time still reads older than now, the file's age and path are
                        // logged rather than thrown.
                        if (lastModified < now) {
                            Date date = new Date(file.lastModified());
                            String path = file.getAbsolutePath();
                            CacheLogs.logger.logFileAge(date, path);
                        }
                    }
                }

                File parentDir = file.getParentFile();
                List<File> filesList = new LinkedList<File>();
                // listFiles can return null for an unreadable directory. The list then stays
                // empty, so nothing is trimmed.
                File[] files = parentDir.listFiles();
                if (files != null) {
                    // Sorted with the comparator, so the loop below considers files from the front
                    // of that order first.
                    filesList = Arrays.asList(files);
                    Collections.sort(filesList, new IndexedClickListener());
                }

                // The totals are computed once and reduced as files are deleted, so isWithinLimit
                // sees the current state without listing the directory again.
                long totalSize = 0;
                for (File f : filesList) {
                    totalSize += f.length();
                }
                int count = filesList.size();

                // Files are checked in sorted order, and once the limit holds the rest are kept.
                // For example, if the limit allows 3 files and 5 are present, the first two are
                // deleted. A failed delete leaves count and totalSize unchanged, so later files
                // are still considered.
                for (File f : filesList) {
                    if (!cache.isWithinLimit(totalSize, count)) {
                        long fileSize = f.length();
                        if (f.delete()) {
                            --count;
                            totalSize -= fileSize;
                            FileCache.logger.debug("Cache file " + f + " is deleted because it exceeds cache limit");
                        } else {
                            FileCache.logger.error("Error deleting file " + f + " for trimming cache");
                        }
                    }
                }
                break;
            }
            case 4: // reportSession in ReplyClickListener
            {
                // Kind 4 reports a session for the owner, using the payload string.
                ReplyClickListener.reportSession((ReplyClickListener) owner, (String) payload);
                break;
            }
            default: // stores the placements, dropping ads of placements that changed
            {
                // Locking on the AdStorage class makes this rewrite wait for other code that locks
                // the same class object.
                synchronized (AdStorage.class) {
                    ContentValues values = new ContentValues();
                    // First sets is_valid to false on the rows of the placement table, then
                    // handles each incoming placement.
                    values.put("is_valid", Boolean.FALSE);
                    ((AdStorage) owner).database.update(new android.support.v4.media.d_2("placement"), values);
                    for (Placement placement : (List<Placement>) payload) {
                        Placement stored = (Placement) AdStorage.findModel((AdStorage) owner, Placement.class, placement.a);
                        // If either c or g differs from the stored copy, all ads found for that
                        // key are deleted along with the old placement row. This happens before
                        // the new placement is saved.
                        if (stored != null && (stored.c != placement.c || stored.g != placement.g)) {
                            Log.w("v", "Placements data for " + placement.a + " is different from disc, deleting old");
                            for (String adId : (ArrayList<String>) AdStorage.findAdIdsForPlacement((AdStorage) owner, placement.a)) {
                                AdStorage.deleteAdvertisement((AdStorage) owner, adId);
                            }
                            ((AdStorage) owner).delete(Placement.class, stored.a);
                        }
                        // When a stored copy exists, d and j are taken from it, so those values
                        // carry over to the saved placement.
                        if (stored != null) {
                            placement.d = stored.d;
                            placement.j = stored.a();
                        }
                        // h is true unless i is 2, and is forced to false when l is
                        // Integer.MIN_VALUE. For example, i of 1 and l of 0 gives true.
                        placement.h = placement.i != 2;
                        if (placement.l == Integer.MIN_VALUE) {
                            placement.h = false;
                        }
                        AdStorage.saveModel((AdStorage) owner, placement);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final Object call() throws DatabaseException, IOException {
        Object result = null;
        switch (this.kind) {
            case 0:
                this.runBackgroundWork();
                break;
            case 1:
                // Kind 1 marks the loader as started and runs its load at background priority. The
                // finally block always posts the result, which is null when the load throws.
                LoaderTask task = (LoaderTask) owner;
                Object[] args = (Object[]) payload;
                task.status.set(true);
                try {
                    android.os.Process.setThreadPriority(10);
                    result = task.loader.onLoadInBackground();
                    // Pushes any Binder commands queued by this thread to the driver before the
                    // result is posted.
                    Binder.flushPendingCommands();
                } catch (Throwable t) {
                    // A throwable sets the failed flag and is rethrown after finally has posted
                    // the null result.
                    task.failed.set(true);
                    throw t;
                } finally {
                    task.postResult(result);
                }
                break;
            case 2:
                this.runBackgroundWork();
                break;
            case 3:
                result = this.handleCrashReports();
                break;
            case 4:
                this.runBackgroundWork();
                break;
            case 5:
                result = this.handleCrashReports();
                break;
            case 6:
                this.runBackgroundWork();
                break;
            default:
                // Any other kind returns every stored model of the class held in payload.
                int version = AdStorage.cacheVersion;
                return ((AdStorage) owner).loadAll((Class) payload);
        }
        return result;
    }
}
