/*
 * Single Function2 that carries one of about twenty composable call bodies. Each constructor
 * records a kind code, up to three captured objects and an int. invoke switches on kind, casts the
 * objects back to the types that case expects, and forwards them with the Composer from its first
 * argument to one rendering function. The kind a constructor stores must match the casts of the
 * case it selects, because every case casts without checking.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import android.view.View;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final int changed;

   /**
    * Fixes kind 11. The clock goes into first and the data source into second, which matches how
    * case 11 casts them before calling renderPlayback.
    */
   public ComposeLambda2(PlaybackDataSource dataSource, Function0 clock, Function0 otherClock, int changed) {
	   this.kind = 11;
	   this.second = dataSource;
	   this.first = clock;
	   this.third = otherClock;
	   this.changed = changed;
   }

   /**
    * Fixes kind 15. Here changed is a plain int that case 15 passes to bindRoute as its own
    * argument, not as recomposition flags. The mask parameter is not stored.
    */
   public ComposeLambda2(RouteSpec route, Object value, int changed, Object extra, int mask) {
	   this.kind = 15;
	   this.first = route;
	   this.second = value;
	   this.changed = changed;
	   this.third = extra;
   }

   /**
    * Takes kind from the caller and always puts the Clock3 into first. The chosen kind must be one
    * whose case reads a Clock3 from first, such as 8, 9 or 10.
    */
   public ComposeLambda2(Object value, Object extra, Function0 clock, int changed, int kind) {
	   this.kind = kind;
	   this.second = value;
	   this.third = extra;
	   this.first = clock;
	   this.changed = changed;
   }

   public ComposeLambda2(ToggleState state, ToggleOptions options, ComposableSlot content, int changed) {
	  this.kind = 4;
	  this.first = state;
	  this.second = options;
	  this.third = content;
	  this.changed = changed;
   }

   /**
    * Fixes kind 5. key and value are kept untyped and reach content.renderSlot unchanged.
    */
   public ComposeLambda2(ComposableSlot content, Object key, Object value, int changed) {
	  this.kind = 5;
	  this.third = content;
	  this.first = key;
	  this.second = value;
	  this.changed = changed;
   }

   /**
    * Fixes kind 6. Only defaults is kept, in changed, and case 6 passes it as the last argument of
    * renderItems. flags is not stored.
    */
   public ComposeLambda2(Modifier scope, ItemModel item, Function1 function, int flags, int defaults) {
	  this.kind = 6;
	  this.first = scope;
	  this.second = item;
	  this.third = function;
	  this.changed = defaults;
   }

   /**
    * Generic form used for the remaining kinds. Note the argument order: changed comes before
    * kind, which differs from the five-argument constructor above.
    */
   public ComposeLambda2(int changed, int kind, Object value, Object other, Object extra) {
	  this.kind = kind;
	  this.first = value;
	  this.second = other;
	  this.third = extra;
	  this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
	   // Copies the fields to locals once. From here each case reads first, second and third in
	   // its own order and cast types.
	   int kind = this.kind;
	   int changed = this.changed;
	   Object third = this.third;
	   Object second = this.second;
	   Object first = this.first;
	   // Every branch returns Unit.INSTANCE, so callers only see the side effect of the rendering
	   // call.
	   Unit unit = Unit.INSTANCE;
	   switch(kind) {
	   	   case 0: {
		   		Function0 clock = (Function0)first;
		   		ContentParent parent = (ContentParent)second;
		   		ComposableSlot content = (ComposableSlot)third;
		   		// The second argument must be an Integer. The next line unboxes it and discards
		   		// the value, so only the stored changed feeds the flags.
		   		Composer composer = (Composer)composerArg;
		   		((Integer) changedArg).intValue();
		   		// Setting the low bit before conversion changes the stored value, for example
		   		// changed 4 becomes 5 before updateChangedFlags sees it. Most cases below follow
		   		// this same pattern.
		   		CatalogUtilsKt.setContentHost(clock, parent, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
		   		return unit;
		   }
		   case 1: {
			   SurfaceState state = (SurfaceState)first;
			   SurfaceStyle style = (SurfaceStyle)second;
			   ComposableSlot content = (ComposableSlot)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   ChannelFactory.renderSurface(state, style, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 2: {
			   Function1 function = (Function1)first;
			   Modifier scope = (Modifier)second;
			   Function1 otherFunction = (Function1)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   PanelLayout.layoutPanel(function, scope, otherFunction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 3: {
			   Modifier scope = (Modifier)first;
			   ChartData chart = (ChartData)second;
			   ComposableSlot content = (ComposableSlot)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   ContentComposables.renderChart(scope, chart, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 4: {
			   ToggleState state = (ToggleState)first;
			   ToggleOptions options = (ToggleOptions)second;
			   ComposableSlot content = (ComposableSlot)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   Equality.renderToggle(state, options, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 5: {
			   ComposableSlot content = (ComposableSlot)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   // Unlike the other cases, the low bit is set after conversion: for changed 4 the
			   // result is updateChangedFlags(4) | 1.
			   content.renderSlot(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
			   return unit;
		   }
		   case 6: {
			   Modifier scope = (Modifier)first;
			   ItemModel item = (ItemModel)second;
			   Function1 function = (Function1)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   // The flags argument is built from a constant 1. The stored changed, which came
			   // from the constructor's defaults parameter, travels separately as the last
			   // argument.
			   ItemRenderer.renderItems(scope, item, function, composer, RecomposeScopeImplKt.updateChangedFlags(1), changed);
			   return unit;
		   }
		   case 7: {
			   ItemModel item = (ItemModel)first;
			   Modifier scope = (Modifier)second;
			   ComposableSlot content = (ComposableSlot)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   ItemRenderer.renderPlaceholder(item, scope, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 8: {
			   ResourceHandle2 handle = (ResourceHandle2)second;
			   ResourceState state = (ResourceState)third;
			   Function0 clock = (Function0)first;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   ResourceRenderer.renderResource(handle, state, clock, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 9: {
			   View view = (View)second;
			   DensityScope density = (DensityScope)third;
			   Function0 clock = (Function0)first;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   ContentComposables.renderDensity(view, density, clock, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 10: {
			   KioskSession session = (KioskSession)second;
			   Function2 content = (Function2)third;
			   Function0 clock = (Function0)first;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   ComposerUtils.renderScreen(session, content, clock, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 11: {
			   PlaybackDataSource source = (PlaybackDataSource)second;
			   Function0 clock = (Function0)first;
			   Function0 otherClock = (Function0)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   PlaybackRenderer.renderPlayback(source, clock, otherClock, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 12: {
			   String text = (String)first;
			   Modifier scope = (Modifier)second;
			   ImageSpec image = (ImageSpec)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   ComposeSupport.renderImage(text, scope, image, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 13: {
			   List items = (List)first;
			   String text = (String)second;
			   Modifier scope = (Modifier)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   CatalogUtilsKt.composeTextList(items, text, scope, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 14: {
			   Function0 clock = (Function0)first;
			   Function0 otherClock = (Function0)second;
			   Modifier scope = (Modifier)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   BoundsUtils.clampBounds(clock, otherClock, scope, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 15: {
			   RouteSpec route = (RouteSpec)first;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   // As in case 6, the flags come from a constant 1, while changed goes to bindRoute
			   // between second and third.
			   int flags = RecomposeScopeImplKt.updateChangedFlags(1);
			   RouteBinder.bindRoute(route, second, changed, third, composer, flags);
			   return unit;
		   }
		   case 16: {
			   SectionRenderer renderer = (SectionRenderer)first;
			   ComposableSlot content = (ComposableSlot)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   // second is passed through without a cast, so the renderer's parameter type decides
			   // what it accepts.
			   renderer.renderSection(second, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 17: {
			   TextSource source = (TextSource)first;
			   TextConfig config = (TextConfig)second;
			   Function1 function = (Function1)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   TextRenderer.renderText(source, config, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 18: {
			   ScreenRenderer renderer = (ScreenRenderer)first;
			   ComposableSlot content = (ComposableSlot)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   renderer.renderScreen(second, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   case 19: {
			   ButtonState state = (ButtonState)first;
			   Modifier scope = (Modifier)second;
			   ContentRenderer content = (ContentRenderer)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   ButtonRenderer.renderResult(state, scope, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
		   // Handles kind 20 and any other value no case matches. first must therefore be a
		   // LoaderState for unexpected kinds too, or the cast fails.
		   default: {
			   LoaderState state = (LoaderState)first;
			   Modifier scope = (Modifier)second;
			   Function2 content = (Function2)third;
			   Composer composer = (Composer)composerArg;
			   ((Integer) changedArg).intValue();
			   LoaderRenderer.renderLoader(state, scope, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			   return unit;
		   }
	   }
   }
}
