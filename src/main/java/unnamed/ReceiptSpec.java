/*
 * Describes a receipt text element as immutable values that are turned into a ReceiptNode and kept
 * in sync with it. createNode copies every field into a new node. updateNode compares this spec
 * with the node's current values and writes only what differs. From those differences it decides
 * whether the node's layout cache must be rebuilt, and whether an attached node needs a cache
 * reset, a relayout or a redraw.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptSpec extends ModifierNodeElement {
   public final ReceiptKey key;
   public final Selector settings;
   public final Source hash;
   public final Function1 source;
   public final int version;
   public final boolean flagged;
   public final int count;
   public final int code;
   public final ReceiptExtra extra;

   public ReceiptSpec(ReceiptKey key, Selector settings, Source hash, Function1 source, int version, boolean flagged, int count, int code, ReceiptExtra extra) {
      this.key = key;
      this.settings = settings;
      this.hash = hash;
      this.source = source;
      this.version = version;
      this.flagged = flagged;
      this.count = count;
      this.code = code;
      this.extra = extra;
   }

   @Override
   public final LayoutNodeBase createNode() {
      ReceiptNode node = new ReceiptNode();
      node.key = this.key;
      node.settings = this.settings;
      node.hash = this.hash;
      node.source = this.source;
      node.version = this.version;
      node.flagged = this.flagged;
      node.count = this.count;
      node.code = this.code;
      node.extra = this.extra;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ReceiptSpec) {
            ReceiptSpec spec = (ReceiptSpec)other;
            // source is compared by reference and extra is not compared, so two specs that differ
            // only in extra are equal.
            if (this.key.equals(spec.key)
               && Intrinsics.areEqual(this.settings, spec.settings)
               && Intrinsics.areEqual(this.hash, spec.hash)
               && this.source == spec.source
               && this.version == spec.version
               && this.flagged == spec.flagged
               && this.count == spec.count
               && this.code == spec.code) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final void updateNode(LayoutNodeBase base) {
      ReceiptNode node = (ReceiptNode)base;
      Selector previousSettings = node.settings;
      boolean unchanged = false;
      boolean styleChanged;
      // Style is compared only when the settings object differs; the same instance counts as
      // unchanged.
      if (this.settings != previousSettings) {
         styleChanged = unchanged;
         if (!this.settings.style.matches(previousSettings.style)) {
            styleChanged = true;
         }
      } else {
         // Throws NullPointerException if settings is null, even when the instance is the same.
         this.settings.getClass();
         styleChanged = unchanged;
      }

      // A key counts as changed when its text or its spans differ. Only a text change drops the
      // node's cached text state; a change in spans alone just replaces the key.
      boolean textSame = Intrinsics.areEqual(node.key.text, this.key.text);
      boolean spansSame = Intrinsics.areEqual(node.key.spans, this.key.spans);
      boolean keyChanged;
      if (textSame && spansSame) {
         keyChanged = false;
      } else {
         keyChanged = true;
      }

      if (keyChanged) {
         node.key = this.key;
      }

      if (!textSame) {
         node.cachedTextState = null;
      }

      // Must run before node.settings is replaced on the next line, or the comparison would be
      // against the new settings.
      boolean layoutChanged = !node.settings.hasSameLayout(this.settings);
      node.settings = this.settings;
      if (node.code != this.code) {
         node.code = this.code;
         layoutChanged = true;
      }

      if (node.count != this.count) {
         node.count = this.count;
         layoutChanged = true;
      }

      if (node.flagged != this.flagged) {
         node.flagged = this.flagged;
         layoutChanged = true;
      }

      if (!Intrinsics.areEqual(node.hash, this.hash)) {
         node.hash = this.hash;
         layoutChanged = true;
      }

      if (node.version != this.version) {
         node.version = this.version;
         layoutChanged = true;
      }

      if (!Intrinsics.areEqual(node.extra, this.extra)) {
         node.extra = this.extra;
         layoutChanged = true;
      }

      boolean sourceChanged;
      // source is compared by identity, so a different instance triggers the cache rebuild.
      if (node.source != this.source) {
         node.source = this.source;
         sourceChanged = true;
      } else {
         sourceChanged = false;
      }

      // Any key, layout or source change copies the node's current values into its layout cache
      // and clears extraItems and every cached measurement and result, so the next use recomputes
      // from the new inputs.
      if (keyChanged || layoutChanged || sourceChanged) {
         ReceiptLayout layout = node.layoutCache();
         ReceiptKey currentKey = node.key;
         Selector currentSettings = node.settings;
         Source currentHash = node.hash;
         int currentVersion = node.version;
         boolean currentFlagged = node.flagged;
         int currentCount = node.count;
         int currentCode = node.code;
         ReceiptExtra currentExtra = node.extra;
         layout.key = currentKey;
         layout.updateSettings(currentSettings);
         layout.hash = currentHash;
         layout.version = currentVersion;
         layout.flagged = currentFlagged;
         layout.count = currentCount;
         layout.code = currentCode;
         layout.extraItems = null;
         layout.extra = currentExtra;
         layout.stateBits = layout.stateBits << 2 | 2L;
         layout.cachedLayout = null;
         layout.cachedIntrinsics = null;
         layout.cachedHeight = -1;
         layout.cachedWidth = -1;
         layout.cachedResult = null;
      }

      // Cache reset, relayout and redraw are requested only for an attached node. The node cache
      // is reset when the key changed, or when the style changed and a style cache exists. The
      // labelled break skips relayout and redraw when only the style changed. A style change
      // always requests a redraw, so one update can request two redraws.
      if (node.attached) {
         refresh: {
            if (keyChanged || styleChanged && node.styleCache != null) {
               SharedHelpersKt.resetNodeCache(node);
            }

            if (!keyChanged && !layoutChanged && !sourceChanged) {
               break refresh;
            }

            ResultKt.requestRelayout(node);
            CollectionArrays.requestRedraw(node);
         }

         if (styleChanged) {
            CollectionArrays.requestRedraw(node);
         }
      }
   }

   /**
    * Mixes the same fields as equals with multiplier 31 and leaves extra out, so equal specs get
    * equal hashes. A null source adds 0.
    */
   @Override
   public final int hashCode() {
      int keyHash = this.key.hashCode() * 31;
      int settingsHash = DataClassHelpers.mixHash(this.settings, keyHash, 31);
      int sourceBase = (this.hash.hashCode() + settingsHash) * 31;
      Function1 currentSource = this.source;
      int sourceHash = (sourceBase + (currentSource != null ? currentSource.hashCode() : 0)) * 31;
      // 28629151 == 31^5
      return ((DataClassHelpers.mixBoolean(DataClassHelpers.mixInt(this.version, sourceHash, 31), 31, this.flagged) + this.count) * 31 + this.code) * 28629151;
   }
}
