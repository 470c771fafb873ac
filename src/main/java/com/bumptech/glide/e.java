/*
 * Provides static helpers for hex encoding, closing resources quietly, copying streams, building
 * share-parameter bundles, choosing an EGL config, checking media URIs, probing a container's
 * leading boxes for a known brand, and wrapping reactive sources. The methods share no mutable
 * state, and the static arrays and singletons are built once when the class loads. For sharing, f
 * picks a bundle builder by content type. For photo content, f calls g_2.i to stage images before
 * g fills the common keys. The probe j reads box headers from an ExtractorInput and checks brand
 * words against the table k.
 */
package com.bumptech.glide;

import app.tasks.DataSourceFailureException;
import tasks.MediaProbe;
import tasks.ParserException;

import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.os.Bundle;
import android.util.Log;

import share.OtherShareContent;

import com.brimelio.english.R;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import platform.BundleUtils;

import sources.CompletableSource;
import sources.FlowableSource;
import sources.MaybeSource;
import sources.SingleSource;

import util.ParsableByteArray;

public abstract class e implements MediaProbe {
    /**
     * Attribute ids in a fixed order; each entry's position is its index in this array, so
     * inserting or reordering shifts every later index.
     */
    public static final int[] a = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop,
    };

    /**
     * Shared instances created once at class load and reused by every caller of this class.
     */
    public static final util.func.IdentityFunction b = new util.func.IdentityFunction();
    public static final androidx.emoji2.text.p_2 c = new androidx.emoji2.text.p_2(3);
    public static final pools.ObjectPool d = new pools.ObjectPool(16);
    public static final dispatch.Dispatcher e = new dispatch.Dispatcher(17);
    public static final pools.ObjectPool f = new pools.ObjectPool(18);
    public static final dispatch.Dispatcher g = new dispatch.Dispatcher(19);
    public static final dispatch.Dispatcher h = new dispatch.Dispatcher(18);
    public static final locks.LockHolder i = new locks.LockHolder(1);
    public static final bundles.BundleFactory j = new bundles.BundleFactory(11);

    /** Brand codes accepted in a file type box. */
    public static final int[] k = {
            1769172845,
            1769172786,
            1769172787,
            1769172788,
            1769172789,
            1769172790,
            1769172793,
            1635148593,
            1752589105,
            1751479857,
            1635135537,
            1836069937,
            1836069938,
            862401121,
            862401122,
            862417462,
            862417718,
            862414134,
            862414646,
            1295275552,
            1295270176,
            1714714144,
            1801741417,
            1295275600,
            1903435808,
            1297305174,
            1684175153,
            1769172332,
            1885955686};

    /**
     * Encodes each byte as two lowercase hex digits, so the result is twice the input length. A
     * negative byte formats as its unsigned value, so {10, -1} gives "0aff", and an empty array
     * gives an empty string.
     */
    public static String a(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    /**
     * Closes a possibly null resource, dropping checked exceptions from close but letting
     * RuntimeExceptions escape to the caller.
     */
    public static void b(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Widens an int[] element by element into a new long[], so {3, -2} becomes {3L, -2L}. A long[]
     * is returned as the same array, and any other value, including null, yields null.
     */
    public static long[] c(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Copies until read returns -1 through an 8 KiB buffer, writing only the n bytes each read
     * filled. Neither stream is closed or flushed here.
     */
    public static void d(InputStream input, OutputStream output) throws IOException {
        final int BUFFER_SIZE = 1024 * 8;
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;

        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
    }

    /**
     * Copies exactly size bytes in 8 KiB chunks and throws IOException the first time a read
     * returns fewer bytes than requested, without retrying. For size 20000 the reads ask for 8192,
     * 8192 and 3616 bytes; a size of zero or less copies nothing.
     */
    public static void e(streams.ByteReader stream, OutputStream outputStream, int size) throws IOException {
        final int CHUNK_SIZE = 1024 * 8;
        byte[] buffer = new byte[CHUNK_SIZE];
        while (size > 0) {
            int bytesRequested = Math.min(size, CHUNK_SIZE);
            int bytesRead = stream.read(buffer, 0, bytesRequested);
            if (bytesRead != bytesRequested) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
            size -= bytesRead;
            outputStream.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Only link content and photo collections produce a bundle; any other content type returns
     * null. For photos, the staged image references from g_2.i go under the PHOTOS key, and a null
     * result there becomes an empty list so the key is still written.
     */
    public static final Bundle f(UUID callId, share.ShareContent contents, boolean shouldFailOnDataError) {
        intrinsics.Intrinsics.checkNotNullParameter(callId, "callId");
        intrinsics.Intrinsics.checkNotNullParameter(contents, "shareContent");

        if ((contents instanceof share.LinkContent)) {
            return g((share.LinkContent) contents, shouldFailOnDataError);
        } else if ((contents instanceof app.photo.PhotoCollection)) {
            app.photo.PhotoCollection photoSharecontent = (app.photo.PhotoCollection) contents;
            List imageRequests = g_2.i(photoSharecontent, callId);
            if (imageRequests == null) {
                imageRequests = (List) collections.EmptyList.INSTANCE;
            }
            Bundle parameters = g((share.ShareContent) photoSharecontent, shouldFailOnDataError);
            parameters.putStringArrayList("com.facebook.platform.extra.PHOTOS", new ArrayList((Collection) imageRequests));
            return parameters;
        } else {
            boolean isOtherContent = contents instanceof OtherShareContent;
            return null;
        }
    }

    /**
     * Fills the keys common to both share types: link, place, ref, and the flag telling the
     * receiver whether data failures are fatal. The friends list is written only when it is
     * non-null and non-empty, so an empty collection leaves the key absent.
     */
    public static Bundle g(share.ShareContent contents, boolean shouldFailOnDataError) {
        Bundle params = new Bundle();

        BundleUtils.putUri(params, "com.facebook.platform.extra.LINK", contents.contentUrl);
        BundleUtils.putString("com.facebook.platform.extra.PLACE", contents.place, params);
        BundleUtils.putString("com.facebook.platform.extra.REF", contents.ref, params);
        params.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", shouldFailOnDataError);
        boolean doesNotHaveFriends = true;
        Collection friends = contents.friends;
        if ((friends != null) && !friends.isEmpty()) {
            doesNotHaveFriends = false;
        }
        if (!doesNotHaveFriends) {
            params.putStringArrayList("com.facebook.platform.extra.FRIENDS", new ArrayList(friends));
        }
        return params;
    }

    /**
     * Asks EGL for at most one config matching a key/value attribute list ended by a terminator
     * value. The renderable-type value changes when version is 3 or higher, and the second-to-last
     * pair differs with withRecordableSurface. Null is returned, after a warning, only when
     * eglChooseConfig reports failure; otherwise the first array slot is returned.
     */
    public static final EGLConfig h(EGLDisplay eglDisplay, int version, boolean withRecordableSurface) {
        intrinsics.Intrinsics.checkParameterIsNotNull(eglDisplay, "display");
        int[] attribList = new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12339, 5, 12352, version >= 3 ? 68 : 4, withRecordableSurface ? 12610 : 12344, withRecordableSurface ? 1 : 0, 12344};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        boolean found = EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, 1, numConfigs, 0);
        if (!found) {
            Log.w("e", "Unable to find RGB8888 / " + version + " EGLConfig");
            return null;
        } else {
            return configs[0];
        }
    }

    /**
     * True only for a non-null URI whose scheme is exactly "content" and whose authority is
     * exactly "media"; both comparisons are case-sensitive.
     */
    public static boolean i(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /** Scans the leading boxes of the input for a compatible file type brand. */
    public static boolean j(extractor.ExtractorInput input, boolean fragmented, boolean acceptsExtraBrand) throws ParserException, tasks.UnsupportedFormatException, tasks.MalformedBoxException, DataSourceFailureException, tasks.ReadException, EOFException, InterruptedIOException {
        ParsableByteArray scratch;
        long inputLength;
        int readLimit;
        boolean foundGoodFileType;
        boolean foundFragment;
        int headerBytesRead;

        // The scan window starts at 4096 bytes, or at the whole input when its length is known and
        // smaller; a length of -1 means unknown. For a 1000-byte input readLimit starts at 1000.
        inputLength = input.getLength();
        if (inputLength != -1L && inputLength <= 4096L) {
            readLimit = (int) inputLength;
        } else {
            readLimit = 4096;
        }
        scratch = new ParsableByteArray(64);

        headerBytesRead = 0;
        foundFragment = false;
        foundGoodFileType = false;
        // headerBytesRead counts every header and payload byte consumed so far. The window can
        // grow during the scan, so the bound is rechecked before each box.
        while (headerBytesRead < readLimit) {
            scratch.reset(8);
            // Reaching end of input before a full 8-byte header ends the scan with what has been
            // found, instead of throwing.
            if (!input.readFully(scratch.data, 0, 8, true)) {
                break;
            }

            long atomSize = scratch.readUnsignedInt();
            int atomType = scratch.readInt();
            int headerSize = 8;

            // A size of 1 means the real size is a 64-bit value in the next 8 bytes, which makes
            // the header 16 bytes long.
            if (atomSize == 1L) {
                input.readFully(scratch.data, 8, 8, false);
                scratch.setLimit(16);
                atomSize = scratch.readLong();
                headerSize = 16;
            } else {
                // A size of 0 means the box runs to end of input. The position is already past the
                // header, so the header is added back: with length 5000 and position 108 the size
                // becomes 5000 - 108 + 8 = 4900. With unknown length the size stays 0, and the
                // next check rejects it.
                if (atomSize == 0L) {
                    long endPosition = input.getLength();
                    if (endPosition != -1L) {
                        atomSize = endPosition - input.getPosition() + headerSize;
                    }
                }
            }

            long headerSizeLong = headerSize;
            // A size smaller than its own header cannot describe a box, so the input is rejected.
            if (atomSize < headerSizeLong) {
                return false;
            }
            headerBytesRead = headerBytesRead + headerSize;
            // For this box type only the header is consumed. Its size is added to the window so
            // its children are read as the next boxes, and the window is clamped to the input
            // length when that is known.
            if (atomType == 1836019574) {
                readLimit = readLimit + (int) atomSize;

                if (inputLength != -1L && readLimit > inputLength) {
                    readLimit = (int) inputLength;
                }
                continue;
            }

            // Either of these types marks fragmented content, which settles the answer, so
            // scanning stops.
            if (atomType == 1836019558 || atomType == 1836475768) {
                foundFragment = true;
                break;
            }

            // A box whose payload would reach or pass the window end is not read; scanning stops
            // with whatever has been found.
            if (headerBytesRead + atomSize - headerSizeLong >= readLimit) {
                break;
            }

            int atomDataLength = (int) (atomSize - headerSizeLong);
            headerBytesRead = headerBytesRead + atomDataLength;

            // The brand box payload is read as 4-byte words, and a payload under 8 bytes is
            // rejected. Every word except the second (index 1, skipped unread) is tested, so a
            // 16-byte payload tests words 0, 2 and 3. The first compatible brand ends the loop,
            // and no compatible brand rejects the input.
            if (atomType == 1718909296) {
                if (atomDataLength < 0x8 ) {
                    return false;
                }

                scratch.reset(atomDataLength);
                input.readFully(scratch.data, 0, atomDataLength, false);

                int compatibleBrandsCount = atomDataLength / 4;
                int i = 0;
                while (i < compatibleBrandsCount) {
                    if (i == 1) {
                        scratch.skipBytes(4);
                    } else {
                        int brand = scratch.readInt();
                        // A brand matches by its top three bytes, by the extra value when
                        // acceptsExtraBrand is set, or by exact equality with one of the 29
                        // entries of k.
                        boolean compatible = brand >>> 8 == 3368816 || (brand == 1751476579 && acceptsExtraBrand);
                        if (!compatible) {
                            for (int index = 0; index < 29; index++) {
                                if (k[index] == brand) {
                                    compatible = true;
                                    break;
                                }
                            }
                        }

                        if (compatible) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                    i++;
                }
                if (!foundGoodFileType) {
                    return false;
                }
            } else if (atomDataLength != 0) {
                input.skipFully(atomDataLength);
            }
        }

        // Success needs a compatible brand, and the fragment finding must equal what the caller
        // expected. A fragmented file therefore fails a non-fragmented probe, and the reverse also
        // fails.
        return foundGoodFileType && fragmented == foundFragment;
    }

    /**
     * Each of k, l, m and n rejects a null source with NullPointerException and wraps it with a
     * different type tag, 2 through 5, which RxWrapper receives with the source.
     */
    public static rx.RxWrapper k(FlowableSource flowableSource) {
        Objects.requireNonNull(flowableSource, "f is null");
        return new rx.RxWrapper(flowableSource, 2);
    }

    public static rx.RxWrapper l(MaybeSource flowableSource) {
        Objects.requireNonNull(flowableSource, "f is null");
        return new rx.RxWrapper(flowableSource, 3);
    }

    public static rx.RxWrapper m(SingleSource flowableSource) {
        Objects.requireNonNull(flowableSource, "f is null");
        return new rx.RxWrapper(flowableSource, 4);
    }

    public static rx.RxWrapper n(CompletableSource flowableSource) {
        Objects.requireNonNull(flowableSource, "f is null");
        return new rx.RxWrapper(flowableSource, 5);
    }
}
