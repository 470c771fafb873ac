/*
 * One class stands in for many small adapters, and each constructor pairs a kind tag with a target
 * object. Each method casts target to the type its operation needs, so a method works only on a
 * delegate whose target has that type and otherwise throws ClassCastException. The operations read
 * bytes and shorts from a stream, keep download progress rows in SQLite, swap a bottom sheet's
 * insets callback, set a camera surface, attach a future completer and build image loaders. The
 * methods build and onMenuItemSelected choose their behaviour by kind.
 */
package app.tasks3;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.widget.u2_2;
import androidx.appcompat.widget.v2_2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import app.shape.ComponentFactory;

import app.attachments.Attachment;
import app.camera.SurfaceProcessor;
import app.checks.Checks;
import app.data.DataItem;
import app.downloads.DownloadRecord;
import app.downloads.DownloadStore;
import app.fallback.MultiValueHolder;
import app.futures.ChainedFuture;
import app.futures.CompleterResolver;
import app.input.InputContentApi25;
import app.logging.Logger;
import app.records.RecordSource;
import app.styles.StyleSpec;
import app.surface.SurfaceOutput;
import app.widgets.ViewStateListener;

import app.imagetype.ImageTypeParser;
import app.imagetype.TypeReader;

import app.viewsupport.ContentBuilderApi31;
import app.viewsupport.ContentBuilderLegacy;
import app.viewsupport.InsetsListener;
import app.viewsupport.ViewInsets;

import app.listing.ListRequest;
import app.listing.ListSource;

import app.concurrent.ReplyClickListener;
import app.concurrent.ResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.PanelHost;
import app.ui.MenuBuilder;

import app.loaders.ByteArrayConverter;
import app.loaders.DataLoader;
import app.loaders.LoaderFactory;
import app.loaders.LoaderRegistry;
import app.loaders.ResourceIdLoader;
import app.loaders.UriDataLoader;
import app.loaders.UriFetcherFactory;

import app.reader.ByteReader;
import app.reader.EndOfStreamException;

import app.sheet.CommentDialog;
import app.sheet.InsetsSheetCallback;
import app.sheet.SheetCallback;

import app.session.IndexedClickListener;
import app.session.SessionController;
import app.session.SessionState;

public final class TypedDelegate implements PanelHost, CompleterResolver, ResultCallback, TypeReader,
    ByteArrayConverter, LoaderFactory, UriFetcherFactory, ByteReader, DownloadStore, ListSource, InsetsListener {
    /**
     * Set by each constructor. The method build tests for 17, onMenuItemSelected for 3, and the
     * int constructor for 21 and 23.
     */
    public int kind;
    public Object target;

    /**
     * Stores both as given. Nothing checks that kind matches the runtime type of obj.
     */
    public TypedDelegate(Object obj, int ki) {
        kind = ki;
        target = obj;
    }

    /**
     * InputStream.read returns 0 to 255 or -1, so the cast keeps the value unsigned. End of stream
     * raises EndOfStreamException instead of returning -1.
     */
    @Override
    public short readUnsignedByte() throws IOException {
        int value = ((InputStream) this.target).read();
        if (value == -1) {
            throw new EndOfStreamException();
        } else {
            return (short)value;
        }
    }

    /**
     * Updates only the two progress columns of the row whose id matches, with id bound as an
     * argument. If no row matches, nothing changes, and exceptions are printed rather than thrown.
     */
    @Override
    public void updateProgress(long downloadedBytes, long lastModifiedAt, int id) {
        try {
            ContentValues values = new ContentValues();
            values.put("downloaded_bytes", downloadedBytes);
            values.put("last_modified_at", lastModifiedAt);
            String whereClause = "id = ? ";
            String[] whereArgs = new String[]{String.valueOf(id)};
            ((SQLiteDatabase) this.target).update("prdownloader", values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Writes every DownloadRecord field as one column of a new row. Exceptions are printed and
     * swallowed, so the caller gets no failure signal.
     */
    @Override
    public void insert(DownloadRecord dc) {
        try {
            ContentValues v = new ContentValues();
            v.put("id", dc.id);
            v.put("url", dc.url);
            v.put("etag", dc.eTag);
            v.put("dir_path", dc.dirPath);
            v.put("file_name", dc.fileName);
            v.put("total_bytes", dc.totalBytes);
            v.put("downloaded_bytes", dc.downloadedBytes);
            v.put("last_modified_at", dc.lastModifiedAt);
            ((SQLiteDatabase) this.target).insert("prdownloader", (String) null, v);
        } catch (Exception v2) {
            v2.printStackTrace();
        }
    }

    /**
     * Fills a record from the first matching row only. It returns null when no row matches or the
     * query throws, and the finally block closes the cursor on both paths.
     */
    @Override
    public DownloadRecord find(int id) {
        DownloadRecord record = null;
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) this.target).rawQuery("SELECT * FROM prdownloader WHERE id = " + id, (String[]) null);
            if (cursor != null && cursor.moveToFirst()) {
                record = new DownloadRecord();
                record.id = id;
                record.url = cursor.getString(cursor.getColumnIndex("url"));
                record.eTag = cursor.getString(cursor.getColumnIndex("etag"));
                record.dirPath = cursor.getString(cursor.getColumnIndex("dir_path"));
                record.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
                record.totalBytes = cursor.getLong(cursor.getColumnIndex("total_bytes"));
                record.downloadedBytes = cursor.getLong(cursor.getColumnIndex("downloaded_bytes"));
                record.lastModifiedAt = cursor.getLong(cursor.getColumnIndex("last_modified_at"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return record;
    }

    /**
     * Sets GONE (8) only while the view still has a parent, but the listener gets state 0 in every
     * case.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewStateListener) this.target).onStateChanged(0);
    }

    /**
     * Stores the item on the session state and builds its click listener from the item and a
     * kind-6 ComponentFactory. The controller is then refreshed, after the new listener is in
     * place.
     */
    public final void attach(DataItem item) {
        SessionState state = (SessionState)this.target;
        state.item = item;
        SessionController controller = (SessionController)state.controller;
        ComponentFactory factory = new ComponentFactory(6, null);
        // These getClass calls have no effect except throwing NullPointerException when the
        // controller is null.
        controller.getClass();
        ((SessionController)state.controller).getClass();
        IndexedClickListener listener = new IndexedClickListener(state.item, factory);
        state.clickListener = listener;
        ((SessionController)state.controller).refresh();
    }

    /**
     * Removes the old callback before adding the new one, so insets applied many times leave one
     * callback on the behaviour rather than a growing list. The new callback is built from the
     * latest insets, which are returned unchanged.
     */
    @Override
    public final ViewInsets onApplyInsets(View view, ViewInsets ins) {
        CommentDialog dialog = (CommentDialog)this.target;
        SheetCallback previous = dialog.insetsCallback;
        if(previous != null) {
            dialog.behavior.P.remove(previous);
        }

        dialog = (CommentDialog)this.target;
        dialog.insetsCallback = new InsetsSheetCallback(dialog.container, ins);
        dialog = (CommentDialog)this.target;
        BottomSheetBehavior behavior = dialog.behavior;
        SheetCallback callback = dialog.insetsCallback;
        if(!behavior.P.contains(callback)) {
            behavior.P.add(callback);
        }

        return ins;
    }

    /**
     * Kind 17 expects Resources as target and builds a resource-id loader over the registry's
     * Uri-to-ParcelFileDescriptor loader. Every other kind returns a UriDataLoader backed by this
     * delegate.
     */
    @Override
    public final DataLoader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 17:
                return new ResourceIdLoader((Resources)this.target, registry.create(Uri.class, ParcelFileDescriptor.class));
            default:
                return new UriDataLoader(this);
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked. Asking 10 with 6 left returns 6.
     * It throws only when nothing was read and the stream had ended. Length 0 returns 0 without
     * reading.
     */
    public int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;

        int count;
        for(count = 0; total < length; total += count) {
            count = ((InputStream)this.target).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
        }

        if (total == 0 && count == -1) {
            throw new EndOfStreamException();
        } else {
            return total;
        }
    }

    /**
     * The lock is held while the surface is set, so this write is serialized with any other code
     * that synchronizes on the processor's lock.
     */
    @Override
    public final void onSuccess(Object result) {
        Surface surface = (Surface)result;
        SurfaceProcessor processor = (SurfaceProcessor)this.target;
        Object lock = processor.lock;
        synchronized(lock) {
            ((SurfaceOutput)processor.output).setSurface(1, surface);
        }
    }

    /**
     * Deletes the row with this id. A missing id deletes nothing, and errors are printed, not
     * thrown.
     */
    @Override
    public final void remove(int i) {
        try {
            ((SQLiteDatabase) this.target).execSQL("DELETE FROM prdownloader WHERE id = " + i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Kind 3 reports handled only when the widget has a click listener and that listener accepts
     * the item. Any other kind casts target to NavigationView, throws if target is null, and
     * reports unhandled.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        boolean handled = false;
        switch (this.kind) {
            case 3:
                u2_2 v = ((v2_2) this.target).d;
                return v != null && v.onMenuItemClick(item);
            default:
                ((NavigationView) this.target).getClass();
                handled = false;
        }
        return handled;
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Negative counts are treated as 0. When InputStream.skip skips nothing, one read tells a
     * stalled stream (one byte consumed) from its end (-1, loop stops). Asking 100 with 40 left
     * returns 40.
     */
    @Override
    public long skip(long count) throws IOException {
        long requested = count < 0L ? 0L : count;

        long remaining = requested;
        while (true) {
            if(remaining > 0L) {
                long skipped = ((InputStream) this.target).skip(remaining);
                if (skipped > 0L) {
                    remaining -= skipped;
                } else {
                    int next = ((InputStream) this.target).read();
                    if (next == -1) {
                        break;
                    }

                    --remaining;
                }
                continue;
            }
            break;
        }

        return requested - remaining;
    }

    /**
     * A second call finds the completer already set and fails the state check. The returned string
     * only labels the chain with the future's own text.
     */
    @Override
    public final String attachCompleter(ReplyClickListener completer) {
        ChainedFuture future = (ChainedFuture)this.target;
        boolean unset = future.completer == null;

        Checks.checkState("The result can only set once!", unset);
        ((ChainedFuture)this.target).completer = completer;
        StringBuilder description = new StringBuilder("FutureChain[");
        description.append((ChainedFuture)this.target);
        description.append("]");
        return description.toString();
    }

    /**
     * Matches convert, which yields ByteBuffers.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final List list(ListRequest request) {
        return ((ListSource) this.target).list(request);
    }

    /**
     * Target must be a ContentResolver. Each call builds a new fetcher for the given Uri.
     */
    @Override
    public final com.bumptech.glide.load.data.e createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    /**
     * Big-endian: the left read runs first and becomes the high byte. The bytes 0x12 then 0x34
     * give 0x1234, which is 4660.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        return this.readUnsignedByte() << 8 | this.readUnsignedByte();
    }

    @Override
    public final ImageHeaderParser.ImageType readType(ImageTypeParser parser) throws IOException {
        return parser.getType((ByteBuffer)this.target);
    }

    /**
     * The buffer is backed by the given array, not a copy, so later writes to data show through
     * it.
     */
    @Override
    public Object convert(byte[] data) {
        return ByteBuffer.wrap(data);
    }

    /**
     * Only logs, so the processor's output keeps whatever surface it had.
     */
    @Override
    public final void onFailure(Throwable error) {
        Logger.error("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", error);
    }

    public TypedDelegate(Attachment attachment) {
        this.kind = 8;
        this.target = attachment;
    }

    /**
     * Kind is 10 either way. On API 25 and above the target is an InputContentApi25, and otherwise
     * a MultiValueHolder that is also given 10.
     */
    public TypedDelegate(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 10;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentApi25(contentUri, description, linkUri);
        } else {
            this.target = new MultiValueHolder(contentUri, description, linkUri, 10);
        }

    }

    /**
     * Kind 21 gets a ConcurrentHashMap, 23 gets no target, and any other kind gets an empty
     * LinkedHashSet.
     */
    public TypedDelegate(int initialKind) {
        this.kind = initialKind;
        int selectedKind = kind;
        switch (selectedKind) {
            case 21:
                this.target = new ConcurrentHashMap();
                break;
            case 23:
                this.target = null;
                break;
            default:
                this.target = new LinkedHashSet();
                break;
        }
    }

    /**
     * Copies the set, so later changes the caller makes to items do not reach this delegate.
     */
    public TypedDelegate(LinkedHashSet items) {
        this.kind = 5;
        this.target = new LinkedHashSet(items);
    }

    /**
     * On API 31 and above it uses the newer builder, and otherwise the legacy one. Both receive
     * the same clip and source.
     */
    public TypedDelegate(ClipData clip, int source) {
        this.kind = 9;
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = new ContentBuilderApi31(clip, source);
        } else {
            this.target = new ContentBuilderLegacy(clip, source);
        }
    }

    /**
     * Chains to the general constructor with kind 24.
     */
    public TypedDelegate(RecordSource recordSource) {
        this(recordSource, 24);
    }

    /**
     * Kind 11 holds the session state that attach reads and updates.
     */
    public TypedDelegate(SessionState state) {
        this.kind = 11;
        this.target = state;
    }

    /**
     * Chains to the general constructor with kind 25.
     */
    public TypedDelegate(StyleSpec varStyle) {
        this(varStyle, 25);
    }
}
