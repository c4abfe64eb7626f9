package com.rendalix.fragments.childseatstock.summary

import androidx.compose.animation.`AnimatedContentKt$$ExternalSyntheticOutline0`
import androidx.compose.foundation.contextmenu.`ContextMenuUi_androidKt$$ExternalSyntheticOutline0`
import androidx.compose.foundation.contextmenu.`ContextMenuUi_androidKt$$ExternalSyntheticOutline1`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp

import com.rendalix.compose.components.DefaultDividerKt

import kotlin.jvm.functions.Function3

/**
 * Card body: a column holding an on-stock row and a scanned row, separated by a divider. Both rows
 * share the same horizontal padding and the 48 dp row height.
 */
class ChildSeatControlResultContentSummary(
  @JvmField val `$cardHorizontalPadding`: Float,
  @JvmField val `$readyToRent`: MutableList<ChildSeat>,
  @JvmField val `$scannedCount`: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public override operator fun invoke(
    `$this$DefaultCard`: ColumnScope,
    p1: Composer,
    p2: Int,
  ) {
    // Skip when nothing changed and the composer allows skipping.
    if ((p2 and 0x11) == 16 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      val companion: Modifier.Companion = Modifier.Companion
      // Full width. Only the vertical padding is set, to 4 dp; horizontal padding keeps its
      // default.
      val columnModifier: Modifier = PaddingKt.`padding_VpY3zN4$default`(
          SizeKt.`fillMaxWidth$default`(companion, 0.0F, 1, null), 0.0F, Dp.constructor_impl(4F), 1, null)
      val vertical: Arrangement.Vertical = Arrangement.Top
      val columnPolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.Start, p1, 0)
      val columnKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(p1, 0)
      val columnLocals: CompositionLocalMap = p1.currentCompositionLocalMap
      val columnMaterialized: Modifier = ComposedModifierKt.materializeModifier(p1, columnModifier)
      val uiNode: ComposeUiNode.Companion = ComposeUiNode.Companion
      val constructor: Function0<ComposeUiNode> = uiNode.Constructor
      // Nodes can only be emitted under a UI applier; otherwise this fails before any node is
      // created.
      if (p1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
      }

      // Creates the layout node on first composition and reuses the existing node on later passes.
      p1.startReusableNode()
      if (p1.inserting) {
        p1.createNode(constructor)
      } else {
        p1.useNode()
      }

      val setMeasurePolicy: Function2<ComposeUiNode, MeasurePolicy, Unit> = uiNode.SetMeasurePolicy
      Updater.set_impl_2(p1, columnPolicy, setMeasurePolicy)
      val setCompositionLocals: Function2<ComposeUiNode, CompositionLocalMap, Unit> =
          uiNode.SetResolvedCompositionLocals
      Updater.set_impl_2(p1, columnLocals, setCompositionLocals)
      val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = uiNode.SetCompositeKeyHash
      // The key hash is written only when inserting or when it differs from the remembered one,
      // which skips redundant node updates.
      if (p1.inserting || p1.rememberedValue() != columnKeyHash) {
        `AnimatedContentKt$$ExternalSyntheticOutline0`.m(columnKeyHash, p1, columnKeyHash, setCompositeKeyHash)
      }

      val setModifier: Function2<ComposeUiNode, Modifier, Unit> = uiNode.SetModifier
      Updater.set_impl_2(p1, columnMaterialized, setModifier)
      // Row height in dp, applied to both rows so they line up.
      val rowHeight = 48F
      val onStockModifier: Modifier = SizeKt.`fillMaxWidth$default`(
          SizeKt.height_3ABfNKs(
              PaddingKt.`padding_VpY3zN4$default`(companion, `$cardHorizontalPadding`, 0.0F, 2, null), rowHeight),
          0.0F, 1, null)
      val centerVertically: Alignment.Vertical = Alignment.Companion.CenterVertically
      // The weighted spacer below takes all free width, which pushes the count to the right edge.
      val onStockPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, p1, 48)
      val onStockKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(p1, 0)
      val onStockLocals: CompositionLocalMap = p1.currentCompositionLocalMap
      val onStockMaterialized: Modifier = ComposedModifierKt.materializeModifier(p1, onStockModifier)
      if (p1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
      }

      p1.startReusableNode()
      if (p1.inserting) {
        p1.createNode(constructor)
      } else {
        p1.useNode()
      }

      `ContextMenuUi_androidKt$$ExternalSyntheticOutline0`.m(uiNode, p1, onStockPolicy, setMeasurePolicy)
      if (`ContextMenuUi_androidKt$$ExternalSyntheticOutline1`.m(p1, onStockLocals, setCompositionLocals, uiNode)
          || p1.rememberedValue() != onStockKeyHash) {
        `AnimatedContentKt$$ExternalSyntheticOutline0`.m(onStockKeyHash, p1, onStockKeyHash, setCompositeKeyHash)
      }

      Updater.set_impl_2(p1, onStockMaterialized, setModifier)
      val scope: RowScope = RowScopeInstance
      TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(com.rendalix.R.string.on_stock, p1, 0), null,
          0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
      SpacerKt.Spacer(RowScope.`weight$default`(scope, companion, 1.0F, false, 2, null), p1, 0)
      // Shows the size of readyToRent rather than a separately passed count.
      TextKt.Text__4IGK_g(`$readyToRent`.size.toString(), null, 0L, 0L, null, null, null, 0L, null,
          null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
      // Closes the on-stock row. The column stays open until the final endNode.
      p1.endNode()
      DefaultDividerKt.DefaultDivider_kHDZbjc(`$cardHorizontalPadding`, p1, 6, 0)
      val scannedModifier: Modifier = SizeKt.`fillMaxWidth$default`(
          SizeKt.height_3ABfNKs(
              PaddingKt.`padding_VpY3zN4$default`(companion, `$cardHorizontalPadding`, 0.0F, 2, null), rowHeight),
          0.0F, 1, null)
      // The weighted spacer absorbs the free space, so the label and count still sit at opposite
      // ends.
      val scannedPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceEvenly, centerVertically, p1, 54)
      val scannedKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(p1, 0)
      val scannedLocals: CompositionLocalMap = p1.currentCompositionLocalMap
      val scannedMaterialized: Modifier = ComposedModifierKt.materializeModifier(p1, scannedModifier)
      if (p1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
      }

      p1.startReusableNode()
      if (p1.inserting) {
        p1.createNode(constructor)
      } else {
        p1.useNode()
      }

      `ContextMenuUi_androidKt$$ExternalSyntheticOutline0`.m(uiNode, p1, scannedPolicy, setMeasurePolicy)
      if (`ContextMenuUi_androidKt$$ExternalSyntheticOutline1`.m(p1, scannedLocals, setCompositionLocals, uiNode)
          || p1.rememberedValue() != scannedKeyHash) {
        `AnimatedContentKt$$ExternalSyntheticOutline0`.m(scannedKeyHash, p1, scannedKeyHash, setCompositeKeyHash)
      }

      Updater.set_impl_2(p1, scannedMaterialized, setModifier)
      TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(com.rendalix.R.string.scanned, p1, 0), null,
          0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
      SpacerKt.Spacer(RowScope.`weight$default`(scope, companion, 1.0F, false, 2, null), p1, 0)
      // Shows scannedCount exactly as passed; it is not derived from the lists here.
      TextKt.Text__4IGK_g(`$scannedCount`.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
          false, 0, 0, null, null, p1, 0, 0, 131070)
      // Closes the scanned row, then the next call closes the column. The endNode calls must
      // mirror the startReusableNode calls, or the node tree goes out of balance.
      p1.endNode()
      p1.endNode()
    }

  }
}
