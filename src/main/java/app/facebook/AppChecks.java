/*
 * Holds static startup checks and lookups that share no mutable state. It finds a system-installed
 * emoji font provider and loads its config. It checks that components form an acyclic graph with
 * no duplicate single providers, and verifies manifest entries and permissions. It also supplies
 * argument guards and reads an emoji metadata block out of a memory-mapped font. Each method works
 * only on its arguments and platform services, and the class is abstract only for the execute
 * method it declares.
 */
package app.facebook;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.emoji2.text.m_2;
import androidx.emoji2.text.t_2;

import app.camera.FontConfig;

import app.component.CircularDependencyException;
import app.component.Component;
import app.component.ComponentKey;
import app.component.ComponentNode;
import app.component.Dependency;

import app.config.ConfigLoader;

import app.emoji.EmojiMetadata;

import app.exec.ExecException;
import app.exec.ExecRequest;

import app.kotlin.Intrinsics;

import app.output.ExecResult;

import app.sdk.AppContextProvider;
import app.sdk.SdkException;

import app.shape.ComponentFactory;

import app.style.Styleable;

import billing.Utils;

import com.brimelio.english.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AppChecks {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Each texture coordinate array holds four (x, y) pairs, eight floats in all. The four arrays
     * contain the same four corner points, only in different orders.
     */
    public static final float[] textureCoordsA = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public static final float[] textureCoordsB = {1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
    public static final float[] textureCoordsC = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    public static final float[] textureCoordsD = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};
    /**
     * Four attribute ids: the platform orientation attribute followed by three app attributes, so
     * indices 0 to 3 follow this order.
     */
    public static final int[] styleableAttrs = {android.R.attr.orientation, R.attr.el_duration, R.attr.el_expanded, R.attr.el_parallax};

    /**
     * Returns an m_2 built from the first emoji-font resolver that belongs to a system app. It
     * returns null when none qualifies or that provider's config can't be loaded.
     */
    public static m_2 findEmojiFontProvider(Context context) {
        ConfigLoader configLoader = new ConfigLoader();
        PackageManager packageManager = context.getPackageManager();
        Styleable.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Iterator it = ((ComponentFactory) configLoader.factory).queryNoResolvers(packageManager, new Intent("androidx.content.action.LOAD_EMOJI_FONT")).iterator();
        ProviderInfo providerInfo;
        while (true) {
            if (!it.hasNext()) {
                // Reaching the end resets providerInfo to null, so a non-system provider seen last
                // is never used.
                providerInfo = null;
                break;
            }
            ResolveInfo resolveInfo = (ResolveInfo) it.next();
            providerInfo = ((ComponentFactory) configLoader.factory).getProviderInfo(resolveInfo);
            // A resolver without provider info counts as non-system, and the scan moves on.
            ApplicationInfo applicationInfo = providerInfo != null ? providerInfo.applicationInfo : null;
            // Only providers installed as system apps are accepted.
            boolean isSystemApp = applicationInfo != null && (applicationInfo.flags & 1) == 1;
            if (isSystemApp) {
                break;
            }
        }
        FontConfig loadedConfig = null;
        if (providerInfo != null) {
            try {
                FontConfig fontConfig = configLoader.loadConfig(providerInfo, packageManager);
                loadedConfig = fontConfig;
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is logged, not rethrown; loadedConfig stays null and the
                // method returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (loadedConfig != null) {
            return new m_2(context, loadedConfig);
        }
        return null;
    }

    // Topologically sorts the components; throws if a dependency cycle remains.
    public static void resolveDependencyOrder(ArrayList arrayList) {
        // Maps each (interface, set-or-single) key to the nodes that provide it. One node is made
        // per component and is shared by every key that component provides.
        HashMap hashMap = new HashMap(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            ComponentNode componentNode = new ComponentNode(component);
            for (Class cls : (Set<Class>) component.interfaces) {
                // Kind 0 marks a single provider; any other kind lets several components add to
                // the same key.
                boolean isSet = !(component.kind == 0);
                ComponentKey componentKey = new ComponentKey(cls, isSet);
                if (!hashMap.containsKey(componentKey)) {
                    hashMap.put(componentKey, new HashSet());
                }
                Set set = (Set) hashMap.get(componentKey);
                // A second provider of a single key throws, e.g. two kind-0 components both
                // listing the same interface; set keys accept any number.
                if (!set.isEmpty() && !isSet) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", cls));
                }
                set.add(componentNode);
            }
        }
        for (Set<ComponentNode> nodes : (Collection<Set<ComponentNode>>) hashMap.values()) {
            for (ComponentNode node : nodes) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies with flag 0 become edges. A dependencyType of 2 looks up
                    // the set key and anything else the single key; a key nobody provides adds no
                    // edge.
                    if (dependency.flag == 0) {
                        Set<ComponentNode> dependencyNodes = (Set) hashMap.get(new ComponentKey(dependency.dependencyClass, dependency.dependencyType == 2));
                        if (dependencyNodes != null) {
                            // When node depends on a provider, the provider goes into
                            // node.dependents and node into the provider's dependencies. So a
                            // node's dependencies set holds the nodes that point at it.
                            for (ComponentNode dependencyNode : dependencyNodes) {
                                node.dependents.add(dependencyNode);
                                dependencyNode.dependencies.add(node);
                            }
                        }
                    }
                }
            }
        }
        // A HashSet collects the nodes, so a component listed under several keys is counted once.
        HashSet allNodes = new HashSet();
        Iterator valuesIterator = hashMap.values().iterator();
        while (valuesIterator.hasNext()) {
            allNodes.addAll((Set) valuesIterator.next());
        }
        HashSet readyNodes = new HashSet();
        Iterator nodeIterator = allNodes.iterator();
        while (nodeIterator.hasNext()) {
            ComponentNode candidate = (ComponentNode) nodeIterator.next();
            // The walk starts from nodes that nothing points at.
            if (candidate.dependencies.isEmpty()) {
                readyNodes.add(candidate);
            }
        }
        int i = 0;
        // Each pass takes one ready node, counts it in i and deletes its edges; a node becomes
        // ready when its last incoming edge goes.
        while (!readyNodes.isEmpty()) {
            ComponentNode current = (ComponentNode) readyNodes.iterator().next();
            readyNodes.remove(current);
            i++;
            Iterator dependentIterator = current.dependents.iterator();
            while (dependentIterator.hasNext()) {
                ComponentNode dependent = (ComponentNode) dependentIterator.next();
                dependent.dependencies.remove(current);
                if (dependent.dependencies.isEmpty()) {
                    readyNodes.add(dependent);
                }
            }
        }
        // Success needs one removed node per input component. For example, if A and B each depend
        // on the other, neither becomes ready, i stays 0 against a size of 2, and the method
        // throws. The list itself is only read, never reordered.
        if (i == arrayList.size()) {
            return;
        }
        ArrayList cyclicComponents = new ArrayList();
        Iterator remainingIterator = allNodes.iterator();
        while (remainingIterator.hasNext()) {
            ComponentNode remaining = (ComponentNode) remainingIterator.next();
            // Only remaining nodes with edges in both directions are reported; a remaining node
            // with edges in one direction only is left out.
            if (!remaining.dependencies.isEmpty() && !remaining.dependents.isEmpty()) {
                cyclicComponents.add(remaining.component);
            }
        }
        throw new CircularDependencyException(cyclicComponents);
    }

    /**
     * Returns true only when at least one activity handles a VIEW/BROWSABLE intent for redirectURI
     * and every such activity is CustomTabActivity in this app's own package. Any other handler,
     * such as a browser, returns false at once.
     */
    public static final boolean isCustomTabRedirect(Context context, String redirectURI) {
        Intrinsics.checkNotNullParameter(redirectURI, "redirectURI");
        List list = null;
        PackageManager packageManager = context.getPackageManager();
        // With no package manager the list stays null and the result is false.
        if (packageManager != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(redirectURI));
            list = packageManager.queryIntentActivities(intent, 64);
        }
        boolean found = false;
        if (list != null) {
            Iterator it = list.iterator();
            found = false;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityInfo activityInfo = ((ResolveInfo) it.next()).activityInfo;
                if (!Intrinsics.areEqual(activityInfo.name, "com.facebook.CustomTabActivity") || !Intrinsics.areEqual(activityInfo.packageName, context.getPackageName())) {
                    return false;
                }
                found = true;
            }
        }
        return found;
    }

    public static final void checkFacebookActivity(Context context, boolean isDebug) {
        ActivityInfo activityInfo;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            activityInfo = null;
        } else {
            // Looks up the activity under this app's own package. A missing package manager is
            // treated the same as an undeclared activity.
            ComponentName componentName = new ComponentName(context, "com.facebook.FacebookActivity");
            try {
                activityInfo = packageManager.getActivityInfo(componentName, 1);
            } catch (PackageManager.NameNotFoundException e) {
                activityInfo = null;
            }
        }
        if (activityInfo == null) {
            String message = "FacebookActivity is not declared in the AndroidManifest.xml. If you are using the facebook-common module or dependent modules please add com.facebook.FacebookActivity to your AndroidManifest.xml file. See https://developers.facebook.com/docs/android/getting-started for more info.";
            // When isDebug is true the check fails fast with an exception; otherwise a warning is
            // logged and execution continues.
            if (isDebug) {
                throw new IllegalStateException(message.toString());
            }
            Log.w("ai.f", message);
        }
    }

    public static final void checkInternetPermission(Context context, boolean isDebug) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The value -1 is PackageManager.PERMISSION_DENIED, so the warning or exception fires only
        // when the permission is denied.
        if (context.checkCallingOrSelfPermission("android.permission.INTERNET") == -1) {
            String message = "No internet permissions granted for the app, please add <uses-permission android:name=\"android.permission.INTERNET\" /> to your AndroidManifest.xml.";
            if (isDebug) {
                throw new IllegalStateException(message.toString());
            }
            Log.w("ai.f", message);
        }
    }

    public static final void requireNotEmpty(String arg, String name) {
        Intrinsics.checkNotNullParameter(arg, "arg");
        // A zero-length arg throws an IllegalArgumentException whose message carries name.
        if (!(arg.length() > 0)) {
            throw new IllegalArgumentException(Utils.concat("Argument '", name, "' cannot be empty").toString());
        }
    }

    public static final void requireNonNullElements(Collection container) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Null elements are checked first, so a container holding a null throws
        // NullPointerException. Only a null-free empty container reaches the
        // IllegalArgumentException, and both messages name 'requests' whatever the caller passes.
        Iterator it = container.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                throw new NullPointerException("Container 'requests' cannot contain null values");
            }
        }
        if (!container.isEmpty()) {
            return;
        }
        throw new IllegalArgumentException("Container 'requests' cannot be empty".toString());
    }

    public static final void requireNonEmpty(String arg, String name) {
        // Both null and a zero-length string throw; any string of length one or more passes.
        if (arg != null && arg.length() > 0) {
            return;
        }
        throw new IllegalArgumentException(Utils.concat("Argument '", name, "' cannot be null or empty").toString());
    }

    public abstract ExecResult execute(ExecRequest request, Map map) throws IOException, ExecException;

    // Finds the 'meta' table of the font, then the emoji metadata entry inside it.
    public static EmojiMetadata readEmojiMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Works on a duplicate, so the reads and the byte-order change below don't move or alter
        // the caller's buffer.
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        t_2 reader = new t_2(0, duplicate);
        reader.d(4);
        // The table count is read as an unsigned 16-bit value; more than 100 tables is treated as
        // unreadable rather than scanned.
        int tableCount = reader.a.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        reader.d(6);
        int tableIndex = 0;
        long metaOffset = -1;
        while (true) {
            if (tableIndex >= tableCount) {
                break;
            }
            // Each table record yields a tag and an offset read through reader.c(); the scan stops
            // at the first tag equal to the fixed constant.
            int tag = reader.a.getInt();
            reader.d(4);
            long offset = reader.c();
            reader.d(4);
            if (1835365473 == tag) {
                metaOffset = offset;
                break;
            }
            tableIndex++;
        }
        // A value of -1 means no record matched within tableCount entries.
        if (metaOffset == -1) {
            throw new IOException("Cannot read metadata.");
        }
        // The argument is the distance from the current position to metaOffset, which brings the
        // reader to the start of the matched table.
        reader.d((int) (metaOffset - reader.a.position()));
        reader.d(12);
        long entryCount = reader.c();
        int entryIndex = 0;
        while (entryIndex < entryCount) {
            // Each entry is a tag, a data offset and a third value that is read only to advance
            // past it.
            int tag = reader.a.getInt();
            long dataOffset = reader.c();
            reader.c();
            if (1164798569 == tag || 1701669481 == tag) {
                // dataOffset is relative to the table, so metaOffset 1000 and dataOffset 40 place
                // the duplicate at 1040.
                duplicate.position((int) (dataOffset + metaOffset));
                EmojiMetadata emojiMetadata = new EmojiMetadata();
                duplicate.order(ByteOrder.LITTLE_ENDIAN);
                // The first little-endian int at that position is an offset from it, so a value of
                // 12 at 1040 passes 1052 and the buffer to assign.
                int rootOffset = duplicate.getInt(duplicate.position());
                emojiMetadata.assign(duplicate.position() + rootOffset, duplicate);
                return emojiMetadata;
            }
            entryIndex++;
        }
        // Running out of entries without a matching tag raises the same error as a missing table.
        throw new IOException("Cannot read metadata.");
    }

    public static final void requireSdkInitialized() {
        // Returns silently once AppContextProvider reports initialization; otherwise SDK-dependent
        // work is stopped with SdkException.
        if (AppContextProvider.isInitialized()) {
            return;
        }
        throw new SdkException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
    }

    public static float isZeroAsOne(float value) {
        // Returns 1 for 0 or -0 and 0 for any other value; NaN gives 0 because NaN never compares
        // equal.
        return 0.0f == value ? 1.0f : 0.0f;
    }
}
