/*
 * Turns one GPUFilterType constant into a new GPU image filter, either a single filter object or a
 * FilterChain built from a list of steps. Everything happens in the static createFilter. It first
 * prepares a centre point at (0.5, 0.5), three zeroed three-slot tone arrays and an empty list,
 * and then a switch picks the recipe for the type. Asset-backed steps come from FilterAssetLoader
 * methods given the Context and an asset path; the other steps are constructed with literal
 * settings. Several cases rewrite the point or the arrays between constructor calls, so the order
 * of statements inside a case decides what each step receives.
 */
package com.solmelin.lib.filter.gpu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;

import com.solmelin.instafilter.PercentToScaleUtil;
import com.solmelin.lib.filter.gpu.adjust.BrightnessFilter;
import com.solmelin.lib.filter.gpu.adjust.ContrastFilter;
import com.solmelin.lib.filter.gpu.adjust.ExposureFilter;
import com.solmelin.lib.filter.gpu.adjust.GammaFilter;
import com.solmelin.lib.filter.gpu.adjust.GaussianBlurFilter;
import com.solmelin.lib.filter.gpu.adjust.HighlightShadowFilter;
import com.solmelin.lib.filter.gpu.adjust.HslAdjustFilter;
import com.solmelin.lib.filter.gpu.adjust.HueFilter;
import com.solmelin.lib.filter.gpu.adjust.RgbFilter;
import com.solmelin.lib.filter.gpu.adjust.SaturationFilter;
import com.solmelin.lib.filter.gpu.adjust.SharpenFilter;
import com.solmelin.lib.filter.gpu.adjust.SoftLightFilter;
import com.solmelin.lib.filter.gpu.adjust.VibranceFilter;
import com.solmelin.lib.filter.gpu.adjust.WhiteBalanceFilter;
import com.solmelin.lib.filter.gpu.blend.AddBlendFilter;
import com.solmelin.lib.filter.gpu.blend.ChromaKeyBlendFilter;
import com.solmelin.lib.filter.gpu.blend.ColorBlendFilter;
import com.solmelin.lib.filter.gpu.blend.ColorBurnBlendFilter;
import com.solmelin.lib.filter.gpu.blend.ColorDodgeBlendFilter;
import com.solmelin.lib.filter.gpu.blend.DarkenBlendFilter;
import com.solmelin.lib.filter.gpu.blend.DifferenceBlendFilter;
import com.solmelin.lib.filter.gpu.blend.DissolveBlendFilter;
import com.solmelin.lib.filter.gpu.blend.DivideBlendFilter;
import com.solmelin.lib.filter.gpu.blend.ExclusionBlendFilter;
import com.solmelin.lib.filter.gpu.blend.HardLightBlendFilter;
import com.solmelin.lib.filter.gpu.blend.HueBlendFilter;
import com.solmelin.lib.filter.gpu.blend.LightenBlendFilter;
import com.solmelin.lib.filter.gpu.blend.LinearBurnBlendFilter;
import com.solmelin.lib.filter.gpu.blend.LuminosityBlendFilter;
import com.solmelin.lib.filter.gpu.blend.MapBlendFilter;
import com.solmelin.lib.filter.gpu.blend.MapSelfBlendFilter;
import com.solmelin.lib.filter.gpu.blend.MultiplyBlendFilter;
import com.solmelin.lib.filter.gpu.blend.NormalBlendFilter;
import com.solmelin.lib.filter.gpu.blend.OverlayBlendFilter;
import com.solmelin.lib.filter.gpu.blend.SaturationBlendFilter;
import com.solmelin.lib.filter.gpu.blend.ScreenBlendFilter;
import com.solmelin.lib.filter.gpu.blend.SoftLightBlendFilter;
import com.solmelin.lib.filter.gpu.blend.SourceOverBlendFilter;
import com.solmelin.lib.filter.gpu.blend.SubtractBlendFilter;
import com.solmelin.lib.filter.gpu.effect.AbaoFilter;
import com.solmelin.lib.filter.gpu.effect.AbaoLookupFilter;
import com.solmelin.lib.filter.gpu.effect.ColorOverlayFilter;
import com.solmelin.lib.filter.gpu.effect.ConvolutionFilter3x3;
import com.solmelin.lib.filter.gpu.effect.EmbossFilter;
import com.solmelin.lib.filter.gpu.effect.InvertFilter;
import com.solmelin.lib.filter.gpu.effect.LomoTintFilter;
import com.solmelin.lib.filter.gpu.effect.LookupFilter;
import com.solmelin.lib.filter.gpu.effect.MonochromeFilter;
import com.solmelin.lib.filter.gpu.effect.NoFilter;
import com.solmelin.lib.filter.gpu.effect.OpacityFilter;
import com.solmelin.lib.filter.gpu.effect.PixelationFilter;
import com.solmelin.lib.filter.gpu.effect.PosterizeFilter;
import com.solmelin.lib.filter.gpu.effect.SepiaFilter;
import com.solmelin.lib.filter.gpu.effect.SobelEdgeFilter;
import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;
import com.solmelin.lib.filter.gpu.fade.BeautifullyFilter;
import com.solmelin.lib.filter.gpu.fade.CoolHazeFilter;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.film.BVolFilter;
import com.solmelin.lib.filter.gpu.film.CarinaFilter;
import com.solmelin.lib.filter.gpu.film.ClassicBlueFilter;
import com.solmelin.lib.filter.gpu.film.CoolBreezeFilter;
import com.solmelin.lib.filter.gpu.film.CoolerFilter;
import com.solmelin.lib.filter.gpu.film.CpFilter;
import com.solmelin.lib.filter.gpu.film.Film18Filter;
import com.solmelin.lib.filter.gpu.film.FreeSpiritFilter;
import com.solmelin.lib.filter.gpu.film.PaprikaFilter;
import com.solmelin.lib.filter.gpu.film.PremiumFilter31;
import com.solmelin.lib.filter.gpu.film.RendezvousFilter;
import com.solmelin.lib.filter.gpu.food.CaliFilter;
import com.solmelin.lib.filter.gpu.food.IceFilter;
import com.solmelin.lib.filter.gpu.food.ToneCoolShadowsFilter;
import com.solmelin.lib.filter.gpu.retro.CVol8Filter;
import com.solmelin.lib.filter.gpu.retro.ChestnutBrownFilter;
import com.solmelin.lib.filter.gpu.retro.DelicateBrownFilter;
import com.solmelin.lib.filter.gpu.retro.PremiumRetroFilter;
import com.solmelin.lib.filter.gpu.retro.Retro17Filter;
import com.solmelin.lib.filter.gpu.retro.VintageFilter;
import com.solmelin.lib.filter.gpu.scene.LowSaturationFilter;
import com.solmelin.lib.filter.gpu.scene.SceneWeatherFilter;
import com.solmelin.lib.filter.gpu.season.AutumnGentleFilter;
import com.solmelin.lib.filter.gpu.season.AutumnPremiumFilter;
import com.solmelin.lib.filter.gpu.season.SpringBlossomFilter;
import com.solmelin.lib.filter.gpu.season.SpringGloriousBabyFilter;
import com.solmelin.lib.filter.gpu.season.SpringLightFilter;
import com.solmelin.lib.filter.gpu.season.SummerDayFilter;
import com.solmelin.lib.filter.gpu.season.SummerIndianFilter;
import com.solmelin.lib.filter.gpu.season.WinterIcedFilter;
import com.solmelin.lib.filter.gpu.season.WinterSnappyBabyFilter;
import com.solmelin.lib.filter.gpu.season.WinterSoftBrownFilter;
import com.solmelin.lib.filter.gpu.sweet.RomanceFilter;
import com.solmelin.lib.filter.gpu.sweet.RustyTintFilter;
import com.solmelin.lib.filter.gpu.sweet.SoCoolFilter;
import com.solmelin.lib.filter.gpu.sweet.SweetPremiumFilter;
import com.solmelin.lib.filter.gpu.texture.PaperTextureFilter;
import com.solmelin.lib.filter.gpu.tone.SoftGlowFilter;
import com.solmelin.lib.filter.gpu.tone.SplitToneFilter;
import com.solmelin.lib.filter.gpu.util.ValueConverter;
import com.solmelin.lib.filter.gpu.vignette.DatMapVignetteFilter;
import com.solmelin.lib.filter.gpu.vignette.ExposureVignetteFilter;
import com.solmelin.lib.filter.gpu.vignette.GsBlurVignetteFilter;
import com.solmelin.lib.filter.gpu.vignette.SharpnessVignetteFilter;
import com.solmelin.lib.filter.gpu.vignette.ToneCurveMapVignetteFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteBrightnessFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteColorInvertFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteContrastFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteEdgeFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteGammaFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteGrayscaleFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteHueFilter;
import com.solmelin.lib.filter.gpu.vignette.VignetteMapSelfBlendFilter;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Has no fields and only a static method, so it keeps nothing between calls. Every working value
 * below is a local of one createFilter call, so an edit to the point, the arrays or the list
 * inside one case cannot reach a later call.
 */
public final class GPUFilterFactory {
    /**
     * Picks the recipe by switching on the enum, so a null type fails with a NullPointerException
     * from the switch itself before any asset is touched. The Context is read only by cases that
     * load assets; cases built purely from constructor arguments ignore it. Each call constructs
     * new filter objects, so a caller gets a fresh instance even when it asks for the same type
     * twice. The only try blocks are in DAT_LOMO, so any unchecked exception raised by a loader
     * call elsewhere propagates to the caller.
     */
    public static GPUImageFilter createFilter(Context context, GPUFilterType type) {
        // Centre handed to the vignette-style steps, starting at (0.5, 0.5), with every value
        // written into it below lying between 0 and 1. Cases such as AMARO, HUDSON, ASHBY and
        // BWRetro move it before their first step that takes a centre. Every step in a case that
        // receives centerPoint receives this same object; this method makes no copy of it.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;
        // Shadow, midtone and highlight arrays for SplitToneFilter, three slots each, indexed 0 to
        // 2 by the cases. They are created zeroed on every call, so a case that sets only some
        // slots passes zeros in the rest. For example FOOD_FIRST_CLASS sets only midColor[2] =
        // 0.095, so its split tone receives shadows (0, 0, 0), midtones (0, 0, 0.095) and
        // highlights (0, 0, 0).
        float[] shadowColor = new float[] {0.0f, 0.0f, 0.0f};
        float[] midColor = new float[] {0.0f, 0.0f, 0.0f};
        float[] highColor = new float[] {0.0f, 0.0f, 0.0f};

        // Declared without a value. Java's definite-assignment check accepts the final return only
        // because every case either assigns filter before its break or, in the default branch,
        // throws. A new case that forgets to assign it will not compile.
        GPUImageFilter filter;
        // Collects the steps for the cases that end in a FilterChain, in the order they are added.
        // Cases that return a single filter leave it empty and drop it, and COM_FILTER_GROUP
        // builds a list of its own instead. Anything added here therefore ends up only in the
        // chain this call returns.
        List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
        switch (type) {

            // Test case: a lookup image is loaded through the loadAsset overload that takes the
            // path before the filter class, and the single result is still wrapped in a
            // one-element FilterChain.
            case TEST:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/test/Fotor_yj.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // The fully qualified NoFilter below is the same class as the imported NoFilter that
            // F0 uses, so NOFILTER and F0 return the same kind of object.
            case NOFILTER:
                filter = new com.solmelin.lib.filter.gpu.effect.NoFilter();
                break;
            // F0 has no curve file of its own: the picture stays as it is.
            case F0:
                filter = new NoFilter();
                break;
            // F1 to F49 return the curve filter from loadCurve directly, with no FilterChain
            // around it. The asset number always matches the case number: F7 loads filter/a7.acv
            // and F49 loads filter/a49.acv. The pairing is written out literally in each case, so
            // keep it when adding or renumbering cases.
            case F1:
                filter = FilterAssetLoader.loadCurve(context, "filter/a1.acv");
                break;
            case F2:
                filter = FilterAssetLoader.loadCurve(context, "filter/a2.acv");
                break;
            case F3:
                filter = FilterAssetLoader.loadCurve(context, "filter/a3.acv");
                break;
            case F4:
                filter = FilterAssetLoader.loadCurve(context, "filter/a4.acv");
                break;
            case F5:
                filter = FilterAssetLoader.loadCurve(context, "filter/a5.acv");
                break;
            case F6:
                filter = FilterAssetLoader.loadCurve(context, "filter/a6.acv");
                break;
            case F7:
                filter = FilterAssetLoader.loadCurve(context, "filter/a7.acv");
                break;
            case F8:
                filter = FilterAssetLoader.loadCurve(context, "filter/a8.acv");
                break;
            case F9:
                filter = FilterAssetLoader.loadCurve(context, "filter/a9.acv");
                break;
            case F10:
                filter = FilterAssetLoader.loadCurve(context, "filter/a10.acv");
                break;
            case F11:
                filter = FilterAssetLoader.loadCurve(context, "filter/a11.acv");
                break;
            case F12:
                filter = FilterAssetLoader.loadCurve(context, "filter/a12.acv");
                break;
            case F13:
                filter = FilterAssetLoader.loadCurve(context, "filter/a13.acv");
                break;
            case F14:
                filter = FilterAssetLoader.loadCurve(context, "filter/a14.acv");
                break;
            case F15:
                filter = FilterAssetLoader.loadCurve(context, "filter/a15.acv");
                break;
            case F16:
                filter = FilterAssetLoader.loadCurve(context, "filter/a16.acv");
                break;
            case F17:
                filter = FilterAssetLoader.loadCurve(context, "filter/a17.acv");
                break;
            case F18:
                filter = FilterAssetLoader.loadCurve(context, "filter/a18.acv");
                break;
            case F19:
                filter = FilterAssetLoader.loadCurve(context, "filter/a19.acv");
                break;
            case F20:
                filter = FilterAssetLoader.loadCurve(context, "filter/a20.acv");
                break;
            case F21:
                filter = FilterAssetLoader.loadCurve(context, "filter/a21.acv");
                break;
            case F22:
                filter = FilterAssetLoader.loadCurve(context, "filter/a22.acv");
                break;
            case F23:
                filter = FilterAssetLoader.loadCurve(context, "filter/a23.acv");
                break;
            case F24:
                filter = FilterAssetLoader.loadCurve(context, "filter/a24.acv");
                break;
            case F25:
                filter = FilterAssetLoader.loadCurve(context, "filter/a25.acv");
                break;
            case F26:
                filter = FilterAssetLoader.loadCurve(context, "filter/a26.acv");
                break;
            case F27:
                filter = FilterAssetLoader.loadCurve(context, "filter/a27.acv");
                break;
            case F28:
                filter = FilterAssetLoader.loadCurve(context, "filter/a28.acv");
                break;
            case F29:
                filter = FilterAssetLoader.loadCurve(context, "filter/a29.acv");
                break;
            case F30:
                filter = FilterAssetLoader.loadCurve(context, "filter/a30.acv");
                break;
            case F31:
                filter = FilterAssetLoader.loadCurve(context, "filter/a31.acv");
                break;
            case F32:
                filter = FilterAssetLoader.loadCurve(context, "filter/a32.acv");
                break;
            case F33:
                filter = FilterAssetLoader.loadCurve(context, "filter/a33.acv");
                break;
            case F34:
                filter = FilterAssetLoader.loadCurve(context, "filter/a34.acv");
                break;
            case F35:
                filter = FilterAssetLoader.loadCurve(context, "filter/a35.acv");
                break;
            case F36:
                filter = FilterAssetLoader.loadCurve(context, "filter/a36.acv");
                break;
            case F37:
                filter = FilterAssetLoader.loadCurve(context, "filter/a37.acv");
                break;
            case F38:
                filter = FilterAssetLoader.loadCurve(context, "filter/a38.acv");
                break;
            case F39:
                filter = FilterAssetLoader.loadCurve(context, "filter/a39.acv");
                break;
            case F40:
                filter = FilterAssetLoader.loadCurve(context, "filter/a40.acv");
                break;
            case F41:
                filter = FilterAssetLoader.loadCurve(context, "filter/a41.acv");
                break;
            case F42:
                filter = FilterAssetLoader.loadCurve(context, "filter/a42.acv");
                break;
            case F43:
                filter = FilterAssetLoader.loadCurve(context, "filter/a43.acv");
                break;
            case F44:
                filter = FilterAssetLoader.loadCurve(context, "filter/a44.acv");
                break;
            case F45:
                filter = FilterAssetLoader.loadCurve(context, "filter/a45.acv");
                break;
            case F46:
                filter = FilterAssetLoader.loadCurve(context, "filter/a46.acv");
                break;
            case F47:
                filter = FilterAssetLoader.loadCurve(context, "filter/a47.acv");
                break;
            case F48:
                filter = FilterAssetLoader.loadCurve(context, "filter/a48.acv");
                break;
            case F49:
                filter = FilterAssetLoader.loadCurve(context, "filter/a49.acv");
                break;
            // F50 loads the next asset in the same series but, unlike F1 to F49, wraps it in a
            // one-element FilterChain. Callers therefore get a FilterChain for this type rather
            // than the curve filter itself.
            case F50:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/a50.acv"));
                filter = new FilterChain(filters);
                break;
            // F51 to F94 switch to the dat loader, and the asset number is the case number minus
            // 50: F51 loads d1.dat, F60 loads d10.dat and F94 loads d44.dat. Each of them returns
            // the loader's result directly, without a chain.
            case F51:
                filter = FilterAssetLoader.loadDat(context, "filter/d1.dat");
                break;
            case F52:
                filter = FilterAssetLoader.loadDat(context, "filter/d2.dat");
                break;
            case F53:
                filter = FilterAssetLoader.loadDat(context, "filter/d3.dat");
                break;
            case F54:
                filter = FilterAssetLoader.loadDat(context, "filter/d4.dat");
                break;
            case F55:
                filter = FilterAssetLoader.loadDat(context, "filter/d5.dat");
                break;
            case F56:
                filter = FilterAssetLoader.loadDat(context, "filter/d6.dat");
                break;
            case F57:
                filter = FilterAssetLoader.loadDat(context, "filter/d7.dat");
                break;
            case F58:
                filter = FilterAssetLoader.loadDat(context, "filter/d8.dat");
                break;
            case F59:
                filter = FilterAssetLoader.loadDat(context, "filter/d9.dat");
                break;
            case F60:
                filter = FilterAssetLoader.loadDat(context, "filter/d10.dat");
                break;
            case F61:
                filter = FilterAssetLoader.loadDat(context, "filter/d11.dat");
                break;
            case F62:
                filter = FilterAssetLoader.loadDat(context, "filter/d12.dat");
                break;
            case F63:
                filter = FilterAssetLoader.loadDat(context, "filter/d13.dat");
                break;
            case F64:
                filter = FilterAssetLoader.loadDat(context, "filter/d14.dat");
                break;
            case F65:
                filter = FilterAssetLoader.loadDat(context, "filter/d15.dat");
                break;
            case F66:
                filter = FilterAssetLoader.loadDat(context, "filter/d16.dat");
                break;
            case F67:
                filter = FilterAssetLoader.loadDat(context, "filter/d17.dat");
                break;
            case F68:
                filter = FilterAssetLoader.loadDat(context, "filter/d18.dat");
                break;
            case F69:
                filter = FilterAssetLoader.loadDat(context, "filter/d19.dat");
                break;
            case F70:
                filter = FilterAssetLoader.loadDat(context, "filter/d20.dat");
                break;
            case F71:
                filter = FilterAssetLoader.loadDat(context, "filter/d21.dat");
                break;
            case F72:
                filter = FilterAssetLoader.loadDat(context, "filter/d22.dat");
                break;
            case F73:
                filter = FilterAssetLoader.loadDat(context, "filter/d23.dat");
                break;
            case F74:
                filter = FilterAssetLoader.loadDat(context, "filter/d24.dat");
                break;
            case F75:
                filter = FilterAssetLoader.loadDat(context, "filter/d25.dat");
                break;
            case F76:
                filter = FilterAssetLoader.loadDat(context, "filter/d26.dat");
                break;
            case F77:
                filter = FilterAssetLoader.loadDat(context, "filter/d27.dat");
                break;
            case F78:
                filter = FilterAssetLoader.loadDat(context, "filter/d28.dat");
                break;
            case F79:
                filter = FilterAssetLoader.loadDat(context, "filter/d29.dat");
                break;
            case F80:
                filter = FilterAssetLoader.loadDat(context, "filter/d30.dat");
                break;
            case F81:
                filter = FilterAssetLoader.loadDat(context, "filter/d31.dat");
                break;
            case F82:
                filter = FilterAssetLoader.loadDat(context, "filter/d32.dat");
                break;
            case F83:
                filter = FilterAssetLoader.loadDat(context, "filter/d33.dat");
                break;
            case F84:
                filter = FilterAssetLoader.loadDat(context, "filter/d34.dat");
                break;
            case F85:
                filter = FilterAssetLoader.loadDat(context, "filter/d35.dat");
                break;
            case F86:
                filter = FilterAssetLoader.loadDat(context, "filter/d36.dat");
                break;
            case F87:
                filter = FilterAssetLoader.loadDat(context, "filter/d37.dat");
                break;
            case F88:
                filter = FilterAssetLoader.loadDat(context, "filter/d38.dat");
                break;
            case F89:
                filter = FilterAssetLoader.loadDat(context, "filter/d39.dat");
                break;
            case F90:
                filter = FilterAssetLoader.loadDat(context, "filter/d40.dat");
                break;
            case F91:
                filter = FilterAssetLoader.loadDat(context, "filter/d41.dat");
                break;
            case F92:
                filter = FilterAssetLoader.loadDat(context, "filter/d42.dat");
                break;
            case F93:
                filter = FilterAssetLoader.loadDat(context, "filter/d43.dat");
                break;
            case F94:
                filter = FilterAssetLoader.loadDat(context, "filter/d44.dat");
                break;
            // Each OLD_ curve case wraps one curve from filter/curves/acv in a chain. Asset paths
            // are passed exactly as written, so names that contain a space, Buenos Aires.acv and
            // Royal Blue.acv, must keep the space and the capitalisation to be found.
            case OLD_T7AM:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/7AM.acv"));
                filter = new FilterChain(filters);
                break;
            case OLD_Y1974:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/1974.acv"));
                filter = new FilterChain(filters);
                break;
            case OLD_ABSINTH:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/Absinth.acv"));
                filter = new FilterChain(filters);
                break;
            case OLD_BUENOS_AIRES:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/Buenos Aires.acv"));
                filter = new FilterChain(filters);
                break;
            case OLD_DENIM:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/Denim.acv"));
                filter = new FilterChain(filters);
                break;
            case OLD_ROYAL_BLUE:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/Royal Blue.acv"));
                filter = new FilterChain(filters);
                break;
            case OLD_SMOKY:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/Smoky.acv"));
                filter = new FilterChain(filters);
                break;
            case OLD_TOASTER:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/Toaster.acv"));
                filter = new FilterChain(filters);
                break;
            // OLD_BK1 to OLD_BK7 lay one picture over the image with ScreenBlendFilter, while
            // OLD_BK8 uses MultiplyBlendFilter. These calls use the loadAsset overload that takes
            // the filter class before the path, the reverse of the lookup cases further down;
            // swapping the two arguments selects the other overload.
            case OLD_BK1:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/bokeh/bokeh1.jpg"));
                filter = new FilterChain(filters);
                break;
            case OLD_BK2:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/bokeh/bokeh2.jpg"));
                filter = new FilterChain(filters);
                break;
            case OLD_BK3:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/bokeh/bokeh3.jpg"));
                filter = new FilterChain(filters);
                break;
            case OLD_BK4:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/bokeh/bokeh4.jpg"));
                filter = new FilterChain(filters);
                break;
            case OLD_BK5:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/bokeh/bokeh5.jpg"));
                filter = new FilterChain(filters);
                break;
            case OLD_BK6:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/bokeh/bokeh6.jpg"));
                filter = new FilterChain(filters);
                break;
            case OLD_BK7:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/bokeh/bokeh7.jpg"));
                filter = new FilterChain(filters);
                break;
            case OLD_BK8:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/bokeh/bokeh8.jpg"));
                filter = new FilterChain(filters);
                break;
            // Starts with zero saturation and then lays two textures over the result: paper
            // through a multiply blend, then pencil through a screen blend. saturationFilter is
            // declared here. A local declared in a switch block stays in scope for the rest of the
            // block, so the later sketch, movie and DAT_HEIBAI cases assign this same variable,
            // and removing this declaration breaks their compilation.
            case OLD_SKETCH:
                SaturationFilter saturationFilter = new SaturationFilter(0.0f);
                filters.add(saturationFilter);
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/art/paper.jpg"));
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/art/pencil.jpg"));
                filter = new FilterChain(filters);
                break;
            // Has the same three-step shape as OLD_SKETCH, but the roles change: the pencil image
            // is multiplied and a different old-paper image is screened on top.
            case OLD_CLASSICSKETCH:
                saturationFilter = new SaturationFilter(0.0f);
                filters.add(saturationFilter);
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/art/pencil.jpg"));
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/art/oldpaper.jpg"));
                filter = new FilterChain(filters);
                break;
            // Both textures go through ScreenBlendFilter here, the plain pencil image first and
            // the coloured pencil image second, after the same zero-saturation step.
            case OLD_COLORSKETCH:
                saturationFilter = new SaturationFilter(0.0f);
                filters.add(saturationFilter);
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/art/pencil.jpg"));
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/art/colorpencil.jpg"));
                filter = new FilterChain(filters);
                break;
            // Has no saturation step, so the image keeps its colour: a screen blend with a blot
            // texture followed by a multiply blend with a kraft texture.
            case OLD_KRAFT:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/art/blot.jpg"));
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/art/kraft.jpg"));
                filter = new FilterChain(filters);
                break;
            // Like OLD_KRAFT, two texture blends without desaturation: a spot texture is screened
            // and then a second old-paper image is multiplied.
            case OLD_OLDPHOTO:
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/art/spot.jpg"));
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/art/oldpaper2.jpg"));
                filter = new FilterChain(filters);
                break;
            // Zero saturation first, then a screen blend with a movie-spot texture and a multiply
            // blend with an old-movie texture. This reverses the blend order of OLD_SKETCH, which
            // multiplies first and screens last.
            case OLD_OLDMOVIE:
                saturationFilter = new SaturationFilter(0.0f);
                filters.add(saturationFilter);
                filters.add(FilterAssetLoader.loadAsset(context, ScreenBlendFilter.class, "filter/art/moviespot.jpg"));
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/art/oldmovie.jpg"));
                filter = new FilterChain(filters);
                break;
            // Each _SHOT case multiplies one PNG from filter/lens over the image, with nothing
            // else in the chain. The asset names only loosely follow the case names:
            // OLD_ABSINTH_SHOT loads absinth02.png and OLD_DENIM2_SHOT loads denim02.png.
            case OLD_Y1974_SHOT:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/lens/1974.png"));
                filter = new FilterChain(filters);
                break;
            case OLD_ABSINTH_SHOT:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/lens/absinth02.png"));
                filter = new FilterChain(filters);
                break;
            case OLD_BUENOS_AIRES_SHOT:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/lens/buenos_aires.png"));
                filter = new FilterChain(filters);
                break;
            case OLD_DENIM_SHOT:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/lens/denim.png"));
                filter = new FilterChain(filters);
                break;
            case OLD_DENIM2_SHOT:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/lens/denim02.png"));
                filter = new FilterChain(filters);
                break;
            case OLD_ROYAL_BLUE_SHOT:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/lens/royalblue.png"));
                filter = new FilterChain(filters);
                break;
            case OLD_SMOKY_SHOT:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/lens/smoky.png"));
                filter = new FilterChain(filters);
                break;
            case OLD_TOASTER_SHOT:
                filters.add(FilterAssetLoader.loadAsset(context, MultiplyBlendFilter.class, "filter/lens/toaster.png"));
                filter = new FilterChain(filters);
                break;
            // The DAT_ cases read tables from filter/Dat through loadDat. Most return the loader's
            // filter directly; only DAT_ZIRAN, DAT_LOMO, DAT_HEIBAI and DAT_HUIYI wrap extra steps
            // in a chain.
            case DAT_BANBO:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/banbo.dat");
                break;
            case DAT_BETTERSKIN:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/better_skin.dat");
                break;
            case DAT_DEEPWHITE:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/deep_white.dat");
                break;
            case DAT_HDR:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/HDR.dat");
                break;
            case DAT_JDHDR:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/jingdianHDR.dat");
                break;
            case DAT_NATURALWHITE:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/natural_white.dat");
                break;
            case DAT_SKINSMOOTH:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/skin_smooth.dat");
                break;
            case DAT_SUNNY:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/sunny.dat");
                break;
            case DAT_SWEETY:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/sweety.dat");
                break;
            case DAT_ZIRAN:
                filters.add(FilterAssetLoader.loadDat(context, "filter/Dat/zi_ran.dat"));
                // A SoftLightFilter with three explicit arguments (0.002, -0.2, 0.8) is placed
                // after the table in the chain.
                filters.add(new SoftLightFilter(0.002f, -0.2f, 0.8f));
                filter = new FilterChain(filters);
                break;
            case DAT_LANDIAOPATH:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/lake_path.dat");
                break;
            case DAT_LANDIAO:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/lan_diao.dat");
                break;
            case DAT_XIAOZHEN:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/xiao_zhen.dat");
                break;
            case DAT_LOMOPATH:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/lomo_path.dat");
                break;
            // Builds two DatMapVignetteFilter steps by hand around a brightness vignette, opening
            // the assets with AssetManager.open instead of going through the loader. If opening
            // either asset throws IOException, the stack trace is printed and that filter is still
            // configured and added, without a stream having been set on it. All three steps
            // receive the same centerPoint object, still at (0.5, 0.5) in this case.
            case DAT_LOMO:
                DatMapVignetteFilter datMapVignetteFilter = new DatMapVignetteFilter(centerPoint, 0.2f);
                try {
                    datMapVignetteFilter.setInputStream(context.getAssets().open("filter/Dat/lomo_path.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The first vignette reads lomo_path.dat with its file type set to "dat" and path
                // mode switched on. setPathMode is called only on this one, so the second vignette
                // keeps whatever DatMapVignetteFilter uses by default.
                datMapVignetteFilter.setFileType("dat");
                datMapVignetteFilter.setPathMode(true);
                filters.add(datMapVignetteFilter);

                filters.add(new VignetteBrightnessFilter(centerPoint, 0.0f, -0.2f, 0.3f, 0.75f));

                // The second table, lomo.dat, gets 0.3 as its second constructor argument where
                // the first got 0.2, and it is set up without a path-mode call.
                DatMapVignetteFilter datMapVignetteFilter2 = new DatMapVignetteFilter(centerPoint, 0.3f);
                try {
                    datMapVignetteFilter2.setInputStream(context.getAssets().open("filter/Dat/lomo.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                datMapVignetteFilter2.setFileType("dat");
                filters.add(datMapVignetteFilter2);
                filter = new FilterChain(filters);
                break;
            // Runs the table first and the zero-saturation step second, so here the desaturation
            // comes last in the chain, the reverse of the sketch cases.
            case DAT_HEIBAI:
                filters.add(FilterAssetLoader.loadDat(context, "filter/Dat/hei_bai.dat"));
                saturationFilter = new SaturationFilter(0.0f);
                filters.add(saturationFilter);
                filter = new FilterChain(filters);
                break;
            case DAT_WEIMEI:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/wei_mei.dat");
                break;
            case DAT_SHENLAN:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/shen_lan.dat");
                break;
            case DAT_QINGXIN:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/qing_xin.dat");
                break;
            case DAT_FENNEN:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/fen_nen.dat");
                break;
            case DAT_QIUSE:
                filter = FilterAssetLoader.loadDat(context, "filter/Dat/qiu_se.dat");
                break;
            // Sets contrast to 0.85 and saturation to 0.75, adds a brightness vignette at the
            // default centre, and then appends hui_yi.dat twice as two separately loaded filters,
            // so the table occurs two times in a row at the end of the chain.
            case DAT_HUIYI:
                filters.add(new ContrastFilter(0.85f));
                filters.add(new SaturationFilter(0.75f));
                filters.add(new VignetteBrightnessFilter(centerPoint, -0.1f, -0.3f, 0.3f, 0.75f));
                filters.add(FilterAssetLoader.loadDat(context, "filter/Dat/hui_yi.dat"));
                filters.add(FilterAssetLoader.loadDat(context, "filter/Dat/hui_yi.dat"));
                filter = new FilterChain(filters);
                break;
            // ABAO2 constructs AbaoFilter with no asset at all, while ABAO below returns an
            // AbaoLookupFilter loaded from abao.png through the path-first loadAsset overload.
            case ABAO2:
                filter = new AbaoFilter();
                break;
            case ABAO:
                filter = FilterAssetLoader.loadAsset(context, "filter/Dat/abao.png", AbaoLookupFilter.class);
                break;
            // Loads rixi.png into an AbaoLookupFilter as ABAO does, then adds
            // BrightnessFilter(-0.1f). Because there are two steps, they are returned as a chain
            // rather than as a single filter.
            case RIXI:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Dat/rixi.png", AbaoLookupFilter.class));
                filters.add(new BrightnessFilter(-0.1f));
                filter = new FilterChain(filters);
                break;
            // Moves the centre to (0.55, 0.45) before any step that takes it, so the tone-curve
            // map vignette, the brightness vignette and the self-blend vignette all receive that
            // one off-centre PointF. The five-argument loadAsset overload carries the centre and
            // one more value alongside the path and the class: 0.2 for the map and 0.3 for the
            // overlay.
            case AMARO:
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Gloss/map.png", centerPoint, 0.2f, ToneCurveMapVignetteFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.0f, -0.2f, 0.3f, 0.75f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Gloss/overlay_map.png", centerPoint, 0.3f, VignetteMapSelfBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            // The colour-gradient lookup and the overlay self-blend take no centre, so centerPoint
            // can be moved after them without affecting them. It then serves the first of three
            // brightness vignettes, at (0.3, 0.48). The other two vignettes get their own PointF
            // objects; writing their coordinates into centerPoint instead would change the object
            // the first vignette already holds.
            case MAYFAIR:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Versa/colorGradient.png", LookupFilter.class));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Versa/colorOverlay.png", MapSelfBlendFilter.class));
                centerPoint.x = 0.3f;
                centerPoint.y = 0.48f;
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.08f, 0f, 0.1f, 0.25f));

                // centerPoint2 is declared in this case but, because it is in the switch block's
                // scope, CLARENDON also assigns and uses it. Deleting this case, or moving the
                // declaration inside braces, would break CLARENDON's compilation.
                PointF centerPoint2 = new PointF();
                centerPoint2.x = 0.6f;
                centerPoint2.y = 0.55f;
                filters.add(new VignetteBrightnessFilter(centerPoint2, 0.05f, 0.0f, 0.1f, 0.2f));

                // centerPoint3 sits near the bottom edge at y = 0.99, and its name is used only in
                // this case.
                PointF centerPoint3 = new PointF();
                centerPoint3.x = 0.53f;
                centerPoint3.y = 0.99f;
                filters.add(new VignetteBrightnessFilter(centerPoint3, 0.1f, 0.0f, 0.1f, 0.25f));

                filter = new FilterChain(filters);
                break;
            // Opens like AMARO, with contrast 1.1 and a map vignette at (0.55, 0.45) with 0.2, but
            // reads the Listless map. Its brightness vignette is (0.05, -0.27, 0.3, 0.75), and it
            // has no overlay step.
            case RISE:
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Listless/map.png", centerPoint, 0.2f, ToneCurveMapVignetteFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.05f, -0.27f, 0.3f, 0.75f));
                filter = new FilterChain(filters);
                break;
            // Moves the centre to (0.6, 0.65). Only the brightness vignette reads it, because the
            // lookup between the contrast and the vignette is loaded without a centre.
            case HUDSON:
                centerPoint.x = 0.6f;
                centerPoint.y = 0.65f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Icy/map.png", LookupFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.09f, -0.2f, 0.3f, 0.8f));
                filter = new FilterChain(filters);
                break;
            // A lookup through the Fade map, a self-blend with a gradient map and a brightness
            // lift of 0.02; none of the three steps takes a centre.
            case VALENCIA:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Fade/map.png", LookupFilter.class));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Fade/gradient_map.png", MapSelfBlendFilter.class));
                filters.add(new BrightnessFilter(0.02f));
                filter = new FilterChain(filters);
                break;
            // Puts the brightness vignette before the lookup, at the untouched centre (0.5, 0.5).
            // In SIERRA, just below, the same vignette sits between a self-blend and the lookup
            // instead.
            case XPRO2:
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.1f, -0.25f, 0.3f, 0.75f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Film/Kuc100/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SIERRA:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Mild/soft_light.png", MapSelfBlendFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.1f, -0.25f, 0.3f, 0.75f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Mild/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // Desaturates after the contrast and vignette steps and before the willowMap lookup,
            // so the lookup follows the zero-saturation step. INKWELL further down uses the
            // opposite order, with the lookup first.
            case WILLOW:
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/Selium/willowMap.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // Besides the lookup and the brightness vignette, it adds a SharpnessVignetteFilter on
            // the same default centre and ends with a self-blend of the vignette map image.
            case LOFI:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Film/Agx100/map.png", LookupFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.06f, -0.2f, 0.2f, 0.75f));
                filters.add(new SharpnessVignetteFilter(centerPoint, 0.3f, 0.0f, 0.3f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Film/Agx100/vignette_map.png", MapSelfBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            // Chains three LookupFilter steps from the Weson folder in the order curves, overlay,
            // blowout, then a self-blend with a 2D map, and finally a brightness vignette at the
            // default centre.
            case EARLYBIRD:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/Weson/curves_map.png", LookupFilter.class));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/Weson/overlay_map.png", LookupFilter.class));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/Weson/blowout_map.png", LookupFilter.class));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/Weson/map_2d.png", MapSelfBlendFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.12f, -0.3f, 0.2f, 0.75f));
                filter = new FilterChain(filters);
                break;
            // A brightness vignette at (0.5, 0.5) with 0.12 first, then a single lookup.
            case SUTRO:
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.12f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/Lethe/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // Unlike AMARO and RISE, the tone-curve map vignette here uses the default centre and
            // 0.3. A colour-shift lookup runs last, after the brightness vignette.
            case TOASTER:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Vigour/map.png", centerPoint, 0.3f, ToneCurveMapVignetteFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.16f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Vigour/color_shift_map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // Three lookups from the Drama folder in the order luma, blowout, map, followed by
            // saturation 0.6.
            case BRANNAN:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Drama/luma_map.png", LookupFilter.class));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Drama/blowout_map.png", LookupFilter.class));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Drama/map.png", LookupFilter.class));
                filters.add(new SaturationFilter(0.6f));
                filter = new FilterChain(filters);
                break;
            // Lookup first, zero saturation second. AUDREY further down adds the same two steps,
            // in the same order, from the same map path.
            case INKWELL:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/Kopan/map.png", LookupFilter.class));
                filters.add(new SaturationFilter(0f));
                filter = new FilterChain(filters);
                break;
            // WALDEN, HEFE, NASHVILLE, Y1977 and KELVIN each wrap a single LookupFilter from their
            // own map.png in a one-element chain.
            case WALDEN:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Pale/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case HEFE:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Passion/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case NASHVILLE:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Pizazz/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case Y1977:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Era/1977/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case KELVIN:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Classic/Alone/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // Saturation 0.7, contrast 1.1 and a brightness vignette at the default centre run
            // before the 1970 map lookup.
            case Y1970:
                filters.add(new SaturationFilter(0.7f));
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Era/1970/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // The only step is a curve from filter/Era/1974, loaded through loadCurve rather than
            // as a lookup map like the neighbouring era cases.
            case Y1975:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Era/1974/1974.acv"));
                filter = new FilterChain(filters);
                break;
            // Loads the same Era/1970 map.png as Y1970, but without the saturation, contrast and
            // vignette steps that Y1970 puts in front of it.
            case Y1980:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Era/1970/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // Zero saturation and exposure -0.5 come first; neither takes a centre. Only then is
            // the centre moved to (0.35, 0.35), and the exposure, contrast and sharpness vignettes
            // all receive that one PointF. The BWRetro curve is applied last. VIVIEN repeats these
            // steps with a different curve asset.
            case BWRetro:
                filters.add(new SaturationFilter(0f));
                filters.add(new ExposureFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new ExposureVignetteFilter(centerPoint, 0.2f, -0.5f, 0.4f, 0.85f));

                filters.add(new VignetteContrastFilter(centerPoint, 0.7f, 1.2f, 0.2f));

                filters.add(new SharpnessVignetteFilter(centerPoint, 0.18f, -0.45f, 0.2f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/BW/BWRetro/BWRetro.acv"));
                filter = new FilterChain(filters);
                break;
            // Moves the centre to (0.35, 0.35) for its single brightness vignette, then sets zero
            // saturation and finishes with the ashby tone-map lookup.
            case ASHBY:
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/ashby/tonemap.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // A single curves lookup with no zero-saturation step in front of it, unlike most of
            // the cases that read from filter/BW.
            case BROOKLYN:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/brooklyn/curves.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // CHARMES, DOGPATCH, GINGHAM, GINZA, MAVEN, MOON, SKYLINE, STINSON and VESPER share
            // one shape: a zero-saturation step followed by a lookup from their own folder under
            // filter/BW. BROOKLYN and HELENA skip the saturation step.
            case CHARMES:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/charmes/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // Three brightness vignettes with the same numbers as MAYFAIR's, (0.08, 0, 0.1, 0.25),
            // (0.05, 0, 0.1, 0.2) and (0.1, 0, 0.1, 0.25), but placed at (0.3, 0.18), (0.45, 0.55)
            // and (0.83, 0.99). Zero saturation and a lookup follow them.
            case CLARENDON:
                centerPoint.x = 0.3f;
                centerPoint.y = 0.18f;
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.08f, 0.0f, 0.1f, 0.25f));

                // centerPoint2 is the variable declared in MAYFAIR. Only one case runs per call,
                // so it holds no value on entering CLARENDON, and the compiler requires this
                // assignment before its use.
                centerPoint2 = new PointF();
                centerPoint2.x = 0.45f;
                centerPoint2.y = 0.55f;
                filters.add(new VignetteBrightnessFilter(centerPoint2, 0.05f, 0.0f, 0.1f, 0.2f));

                // centerPoint4 is this case's own third point, the counterpart of MAYFAIR's
                // centerPoint3.
                PointF centerPoint4 = new PointF();
                centerPoint4.x = 0.83f;
                centerPoint4.y = 0.99f;
                filters.add(new VignetteBrightnessFilter(centerPoint4, 0.1f, 0.0f, 0.1f, 0.25f));
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/clarendon/Glacial1.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case DOGPATCH:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/dogpatch/curves1.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case GINGHAM:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/gingham/curves1.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case GINZA:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/ginza/curves1.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case HELENA:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/helena/epic_1.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case MAVEN:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/maven/Lansdowne1.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case MOON:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/moon/curves1.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SKYLINE:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/skyline/curves.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case STINSON:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/stinson/curves.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VESPER:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/vesper/map.png", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // These eighteen numbered cases each wrap one lookup image from filter/Vintage/AS in a
            // chain. The fourth, fifth and eighteenth add a zero-saturation step before their
            // lookup.
            case VSCO1:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/A4.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO2:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/A5.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO3:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/A6.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO4:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/B1.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO5:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/B5.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO6:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/C1.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO7:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/F2.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO8:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/G3.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO9:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/HB1.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO10:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/HB2.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO11:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/M3.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO12:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/M5.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO13:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/P5.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO14:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/SE1.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO15:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/SE2.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO16:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/SE3.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO17:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/T1.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case VSCO18:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Vintage/AS/X1.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // From here to POSTERIZE, most cases return one adjustment filter built with its
            // no-argument constructor. Their settings are whatever those classes use by default,
            // and the Context is not read.
            case SOFTLIGHT:
                filter = new SoftLightFilter();
                break;
            case GSBLUR:
                filter = new GaussianBlurFilter();
                break;
            case CONTRAST:
                filter = new ContrastFilter();
                break;

            case GAMMA:
                filter = new GammaFilter();
                break;

            case BRIGHTNESS:
                filter = new BrightnessFilter();
                break;

            case SHARPEN:
                filter = new SharpenFilter();
                break;

            case SATURATION:
                filter = new SaturationFilter();
                break;

            case EXPOSURE:
                filter = new ExposureFilter();
                break;

            case WHITE_BALANCE:
                filter = new WhiteBalanceFilter();
                break;

            // The plain vignette gets a three-slot zero colour array and the default centre (0.5,
            // 0.5); this is the only case that constructs VignetteFilter.
            case VIGNETTE:
                float[] vignetteColor = new float[]{
                        0.0f, 0.0f, 0.0f
                };
                filter = new VignetteFilter(vignetteColor, centerPoint);
                break;

            // Loads lookup_amatorka.png through the path-first loadAsset overload and returns the
            // LookupFilter itself rather than a chain.
            case LOOKUP_AMATORKA:
                filter = FilterAssetLoader.loadAsset(context, "filter/lookup_amatorka.png", LookupFilter.class);
                break;

            // Creates a LookupFilter through createBlend, which receives only the class and no
            // image path. The BLEND_ cases below use the same call with their own blend classes.
            case TONE_CURVE_MAP:
                filter = FilterAssetLoader.createBlend(LookupFilter.class);
                break;
            // The two map-blend filters are constructed bare; this method loads nothing into them.
            case MAPSELFBLEND:
                filter = new MapSelfBlendFilter();
                break;
            case MAPBLEND:
                filter = new MapBlendFilter();
                break;
            case INVERT:
                filter = new InvertFilter();
                break;

            case PIXELATION:
                filter = new PixelationFilter();
                break;

            case HUE:
                filter = new HueFilter();
                break;

            // This is the same SaturationFilter(0f) that many recipes above and below place in
            // their chains.
            case GRAYSCALE:
                filter = new SaturationFilter(0f);
                break;

            case SEPIA:
                filter = new SepiaFilter();
                break;

            case SOBEL_EDGE_DETECTION:
                filter = new SobelEdgeFilter();
                break;

            // Sets a 3x3 kernel after construction; the cast is needed because filter is declared
            // as GPUImageFilter. The rows read -1 0 1, -2 0 2, -1 0 1, the standard Sobel kernel
            // for horizontal change. Each row sums to zero, so a flat patch gives 0. A patch whose
            // left column is 0 and right column is 1 gives a magnitude of 1 + 2 + 1 = 4.
            case THREE_X_THREE_CONVOLUTION:
                filter = new ConvolutionFilter3x3();
                ((ConvolutionFilter3x3) filter).setConvolutionKernel(new float[]{
                        -1.0f, 0.0f, 1.0f,
                        -2.0f, 0.0f, 2.0f,
                        -1.0f, 0.0f, 1.0f
                });
                break;

            case EMBOSS:
                filter = new EmbossFilter();
                break;

            case POSTERIZE:
                filter = new PosterizeFilter();
                break;

            // Five separate GaussianBlurFilter instances, each given 0.001953125, go into a list
            // of their own rather than into the shared filters list. The chain therefore holds
            // five blur steps in a row.
            case COM_FILTER_GROUP:
                List<GPUImageFilter> filterGroupList = new LinkedList<GPUImageFilter>();
                filterGroupList.add(new GaussianBlurFilter(0.001953125f));
                filterGroupList.add(new GaussianBlurFilter(0.001953125f));
                filterGroupList.add(new GaussianBlurFilter(0.001953125f));
                filterGroupList.add(new GaussianBlurFilter(0.001953125f));
                filterGroupList.add(new GaussianBlurFilter(0.001953125f));
                filter = new FilterChain(filterGroupList);
                break;

            // HIGHLIGHT_SHADOW, MONOCHROME, OPACITY and RGB pass fixed constructor values: (0, 1)
            // here, 1.0 for opacity, and 1.0 for each of the three RgbFilter arguments.
            case HIGHLIGHT_SHADOW:
                filter = new HighlightShadowFilter(0f, 1f);
                break;
            case MONOCHROME:
                // The monochrome array has four entries, 0.6, 0.45, 0.3 and 1.0, passed in that
                // order.
                filter = new MonochromeFilter(new float[]{
                        0.6f, 0.45f, 0.3f, 1.0f
                });
                break;
            case OPACITY:
                filter = new OpacityFilter(1.0f);
                break;
            case RGB:
                filter = new RgbFilter(1.0f, 1.0f, 1.0f);
                break;
            case TONE_CURVE:
                filter = new ToneCurveFilter();
                break;
            // Each BLEND_ case returns a blend filter made by createBlend from the class alone.
            // This method supplies no second image or colour for any of them.
            case BLEND_DIFFERENCE:
                filter = FilterAssetLoader.createBlend(DifferenceBlendFilter.class);
                break;
            case BLEND_SOURCE_OVER:
                filter = FilterAssetLoader.createBlend(SourceOverBlendFilter.class);
                break;
            case BLEND_COLOR_BURN:
                filter = FilterAssetLoader.createBlend(ColorBurnBlendFilter.class);
                break;
            case BLEND_COLOR_DODGE:
                filter = FilterAssetLoader.createBlend(ColorDodgeBlendFilter.class);
                break;
            case BLEND_DARKEN:
                filter = FilterAssetLoader.createBlend(DarkenBlendFilter.class);
                break;
            case BLEND_DISSOLVE:
                filter = FilterAssetLoader.createBlend(DissolveBlendFilter.class);
                break;
            case BLEND_EXCLUSION:
                filter = FilterAssetLoader.createBlend(ExclusionBlendFilter.class);
                break;
            case BLEND_HARD_LIGHT:
                filter = FilterAssetLoader.createBlend(HardLightBlendFilter.class);
                break;
            case BLEND_LIGHTEN:
                filter = FilterAssetLoader.createBlend(LightenBlendFilter.class);
                break;
            case BLEND_ADD:
                filter = FilterAssetLoader.createBlend(AddBlendFilter.class);
                break;
            case BLEND_DIVIDE:
                filter = FilterAssetLoader.createBlend(DivideBlendFilter.class);
                break;
            case BLEND_MULTIPLY:
                filter = FilterAssetLoader.createBlend(MultiplyBlendFilter.class);
                break;
            case BLEND_OVERLAY:
                filter = FilterAssetLoader.createBlend(OverlayBlendFilter.class);
                break;
            case BLEND_SCREEN:
                filter = FilterAssetLoader.createBlend(ScreenBlendFilter.class);
                break;
            case BLEND_COLOR:
                filter = FilterAssetLoader.createBlend(ColorBlendFilter.class);
                break;
            case BLEND_HUE:
                filter = FilterAssetLoader.createBlend(HueBlendFilter.class);
                break;
            case BLEND_SATURATION:
                filter = FilterAssetLoader.createBlend(SaturationBlendFilter.class);
                break;
            case BLEND_LUMINOSITY:
                filter = FilterAssetLoader.createBlend(LuminosityBlendFilter.class);
                break;
            case BLEND_LINEAR_BURN:
                filter = FilterAssetLoader.createBlend(LinearBurnBlendFilter.class);
                break;
            case BLEND_SOFT_LIGHT:
                filter = FilterAssetLoader.createBlend(SoftLightBlendFilter.class);
                break;
            case BLEND_SUBTRACT:
                filter = FilterAssetLoader.createBlend(SubtractBlendFilter.class);
                break;
            case BLEND_CHROMA_KEY:
                filter = FilterAssetLoader.createBlend(ChromaKeyBlendFilter.class);
                break;
            case BLEND_NORMAL:
                filter = FilterAssetLoader.createBlend(NormalBlendFilter.class);
                break;
            // All the VIGNETTE_ cases use centerPoint at (0.5, 0.5), because nothing earlier in
            // the call has moved it. Each returns its single filter without a chain.
            case VIGNETTE_GSBLUR:
                filter = new GsBlurVignetteFilter(centerPoint, 0f, 0.0026041667f, 0.2f);
                break;
            case VIGNETTE_COLORINVERT:
                filter = new VignetteColorInvertFilter(centerPoint, 0.0f, 1.0f, 0.2f);
                break;
            case VIGNETTE_TONECURVEMAP:
                filter = FilterAssetLoader.loadAsset(context, "", centerPoint, 0.2f, ToneCurveMapVignetteFilter.class);
                break;
            case VIGNETTE_MAPSELFBLEND:
                filter = FilterAssetLoader.loadAsset(context, "", centerPoint, 0.2f, VignetteMapSelfBlendFilter.class);
                break;
            case VIGNETTE_BRIGHTNESS:
                filter = new VignetteBrightnessFilter(centerPoint, 0.12f, -0.3f, 0.2f, 0.75f);
                break;
            case VIGNETTE_CONTRAST:
                filter = new VignetteContrastFilter(centerPoint, 0.9f, 1.5f, 0.2f);
                break;
            case VIGNETTE_GAMMA:
                filter = new VignetteGammaFilter(centerPoint, 0.9f, 1.5f, 0.2f);
                break;
            case VIGNETTE_SHARPNESS:
                filter = new SharpnessVignetteFilter(centerPoint, 0.3f, -0.7f, 0.2f);
                break;
            case VIGNETTE_HUE:
                // VIGNETTE_HUE is the only vignette here with two numbers after the centre, 0.0
                // and 60.0; the others in this run take three or four.
                filter = new VignetteHueFilter(centerPoint, 0.0f, 60.0f);
                break;
            case VIGNETTE_EXPOSURE:
                filter = new ExposureVignetteFilter(centerPoint, 0.2f, -0.5f, 0.2f, 0.75f);
                break;
            case VIGNETTE_GRAYSCALE:
                filter = new VignetteGrayscaleFilter(centerPoint, 1.2f, 0.0f, 0.2f);
                break;
            // The SCENE_ adjustment cases chain brightness, saturation, contrast, sharpen and
            // white balance, always in that order, with tuned constants. MS, SN and NG also add a
            // HighlightShadowFilter, and only MS ends with a VignetteEdgeFilter.
            case SCENE_MS:
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new SaturationFilter(1.1582757f));
                filters.add(new ContrastFilter(1.4586205f));
                filters.add(new SharpenFilter(0.4229886f));
                // WhiteBalanceFilter receives a single value here. The HALO and FOOD cases further
                // down use a two-argument form.
                filters.add(new WhiteBalanceFilter(5270.1147f));
                filters.add(new HighlightShadowFilter(0.37659633f, 0.6542146f));
                filters.add(new VignetteEdgeFilter(1.0161124f));
                filter = new FilterChain(filters);
                break;
            case SCENE_SN:
                filters.add(new BrightnessFilter(0.059866f));
                filters.add(new SaturationFilter(1.1310344f));
                filters.add(new ContrastFilter(1.1677182f));
                filters.add(new SharpenFilter(0.5f));
                filters.add(new WhiteBalanceFilter(6504.31f));
                filters.add(new HighlightShadowFilter(0.2095685f, 0.8061302f));
                filter = new FilterChain(filters);
                break;
            case SCENE_NG:
                filters.add(new BrightnessFilter(0.1591954f));
                filters.add(new SaturationFilter(1.379885f));
                filters.add(new ContrastFilter(1.265517f));
                filters.add(new SharpenFilter(0.5287356f));
                filters.add(new WhiteBalanceFilter(5133.6206f));
                filters.add(new HighlightShadowFilter(0.26747108f, 0.643678f));
                filter = new FilterChain(filters);
                break;
            case SCENE_RL:
                filters.add(new BrightnessFilter(0.0655174f));
                filters.add(new SaturationFilter(1.7224138f));
                filters.add(new ContrastFilter(1.2310346f));
                filters.add(new SharpenFilter(0.2804598f));
                filters.add(new WhiteBalanceFilter(6778.736f));
                filter = new FilterChain(filters);
                break;
            case SCENE_SGD:
                filters.add(new BrightnessFilter(0.020115f));
                filters.add(new SaturationFilter(1.2752872f));
                filters.add(new ContrastFilter(1.1448278f));
                filters.add(new SharpenFilter(0.5632186f));
                filters.add(new WhiteBalanceFilter(5321.839f));
                filter = new FilterChain(filters);
                break;
            case SCENE_FJ:
                filters.add(new BrightnessFilter(0.066f));
                filters.add(new SaturationFilter(1.411f));
                filters.add(new ContrastFilter(1.231f));
                filters.add(new SharpenFilter(0.28f));
                filters.add(new WhiteBalanceFilter(4500f));
                filter = new FilterChain(filters);
                break;
            // The LEMO_ cases add seven steps in one fixed order: brightness, saturation,
            // contrast, sharpen, white balance, an edge vignette and a three-value RgbFilter.
            case LEMO_JD:
                filters.add(new BrightnessFilter(0.06752875f));
                filters.add(new SaturationFilter(1.547414f));
                filters.add(new ContrastFilter(1.2873555f));
                filters.add(new SharpenFilter(0.48850575f));
                filters.add(new WhiteBalanceFilter(5639.368f));
                filters.add(new VignetteEdgeFilter(0.9181035f));
                filters.add(new RgbFilter(1.0948275f, 1.1954023f, 0.98563224f));
                filter = new FilterChain(filters);
                break;
            case LEMO_PY:
                filters.add(new BrightnessFilter(0.0890805f));
                filters.add(new SaturationFilter(1.1163793f));
                filters.add(new ContrastFilter(1.2270114f));
                filters.add(new SharpenFilter(0.534483f));
                filters.add(new WhiteBalanceFilter(7467.6724f));
                filters.add(new VignetteEdgeFilter(1.3275863f));
                filters.add(new RgbFilter(1.1666665f, 1.0790232f, 0.7557467f));
                filter = new FilterChain(filters);
                break;
            case LEMO_PR:
                filters.add(new BrightnessFilter(0.10201175f));
                filters.add(new SaturationFilter(1.2844827f));
                filters.add(new ContrastFilter(1.2356323f));
                filters.add(new SharpenFilter(0.5114945f));
                filters.add(new WhiteBalanceFilter(6734.9136f));
                filters.add(new VignetteEdgeFilter(1.3265085f));
                filters.add(new RgbFilter(1.2715517f, 1.0488505f, 1.0272988f));
                filter = new FilterChain(filters);
                break;
            case LEMO_PB:
                filters.add(new BrightnessFilter(0.0416665f));
                filters.add(new SaturationFilter(1.086207f));
                filters.add(new ContrastFilter(0.988506f));
                filters.add(new SharpenFilter(0.37931025f));
                filters.add(new WhiteBalanceFilter(4400.1436f));
                filters.add(new VignetteEdgeFilter(1.3394397f));
                filters.add(new RgbFilter(1.0114943f, 1.0100574f, 1.0847702f));
                filter = new FilterChain(filters);
                break;
            case LEMO_PO:
                filters.add(new BrightnessFilter(0.068966f));
                filters.add(new SaturationFilter(0.810345f));
                filters.add(new ContrastFilter(1.16092f));
                filters.add(new SharpenFilter(0.344828f));
                filters.add(new WhiteBalanceFilter(6522.9883f));
                filters.add(new VignetteEdgeFilter(1.112069f));
                filters.add(new RgbFilter(1.316092f, 1.086207f, 0.867816f));
                filter = new FilterChain(filters);
                break;
            // JDR, JDY and JDB share the first four steps and the vignette value exactly. Only the
            // white balance and the three RgbFilter values differ between them.
            case LEMO_JDR:
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(5316.092f));
                filters.add(new VignetteEdgeFilter(0.866379f));
                filters.add(new RgbFilter(1.517241f, 0.971264f, 0.977012f));
                filter = new FilterChain(filters);
                break;
            case LEMO_JDY:
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(7025.8623f));
                filters.add(new VignetteEdgeFilter(0.866379f));
                filters.add(new RgbFilter(1.431034f, 1.143678f, 0.735632f));
                filter = new FilterChain(filters);
                break;
            case LEMO_JDB:
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(4511.494f));
                filters.add(new VignetteEdgeFilter(0.866379f));
                filters.add(new RgbFilter(1.183908f, 1.114943f, 1.649425f));
                filter = new FilterChain(filters);
                break;
            case LEMO_PB2:
                filters.add(new BrightnessFilter(-0.034483f));
                filters.add(new SaturationFilter(1.04023f));
                filters.add(new ContrastFilter(0.988506f));
                filters.add(new SharpenFilter(0.275862f));
                filters.add(new WhiteBalanceFilter(4267.241f));
                filters.add(new VignetteEdgeFilter(1.12069f));
                filters.add(new RgbFilter(1.149425f, 1.04023f, 0.718391f));
                filter = new FilterChain(filters);
                break;
            // The FILM_ cases from A4 to X1 give contrast, saturation and brightness as whole
            // numbers such as 30 or -23 and convert them with ValueConverter before construction.
            // Where a curve asset is present, it is always the first step.
            case FILM_A4:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_A4.acv"));
                filters.add(new ContrastFilter(ValueConverter.toContrast(30f)));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-23f)));
                // HueFilter takes its value directly, without a conversion, unlike the contrast
                // and saturation steps beside it.
                filters.add(new HueFilter(3f));
                filter = new FilterChain(filters);
                break;
            case FILM_A5:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_A5.acv"));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-30f)));
                filters.add(new HueFilter(-7f));
                filters.add(new ContrastFilter(ValueConverter.toContrast(100f)));
                filter = new FilterChain(filters);
                break;
            case FILM_A6:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_A6.acv"));
                filters.add(new ContrastFilter(ValueConverter.toContrast(58f)));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-12f)));
                filter = new FilterChain(filters);
                break;
            case FILM_ADEN:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_ADEN.acv"));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-52f)));
                filters.add(new ContrastFilter(ValueConverter.toContrast(-25f)));
                filters.add(new HueFilter(-5f));
                filter = new FilterChain(filters);
                break;
            case FILM_B1:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_B1.acv"));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-100f)));
                filter = new FilterChain(filters);
                break;
            // B5 is the one case in this FILM_ run with no curve asset: only saturation -100 and
            // contrast 100, both passed through the converters.
            case FILM_B5:
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-100f)));
                filters.add(new ContrastFilter(ValueConverter.toContrast(100f)));
                filter = new FilterChain(filters);
                break;
            case FILM_CREMA:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_CREMA.acv"));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-33f)));
                filters.add(new ContrastFilter(ValueConverter.toContrast(-50f)));
                filters.add(new BrightnessFilter(ValueConverter.toBrightness(5f)));
                filter = new FilterChain(filters);
                break;
            case FILM_HB1:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_HB1.acv"));
                filters.add(new ContrastFilter(ValueConverter.toContrast(100f)));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-40f)));
                filters.add(new HueFilter(-7f));
                filter = new FilterChain(filters);
                break;
            // The asset is named LUDWING.acv, spelled differently from the case label, and it must
            // exist under exactly that name.
            case FILM_LUDWIG:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/LUDWING.acv"));
                filters.add(new ContrastFilter(ValueConverter.toContrast(64f)));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-20f)));
                filters.add(new HueFilter(8f));
                filter = new FilterChain(filters);
                break;
            case FILM_M5:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_M5.acv"));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-20f)));
                filters.add(new ContrastFilter(ValueConverter.toContrast(50f)));
                // HighlightShadowFilter is built here with one argument, a value from
                // ValueConverter.toBrightness, where HIGHLIGHT_SHADOW above passes two.
                filters.add(new HighlightShadowFilter(ValueConverter.toBrightness(5f)));
                filter = new FilterChain(filters);
                break;
            case FILM_SLUMBER:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_SLUMBER.acv"));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-40f)));
                filters.add(new ContrastFilter(ValueConverter.toContrast(-7f)));
                filters.add(new HueFilter(5f));
                filters.add(new HighlightShadowFilter(ValueConverter.toBrightness(7f)));
                filter = new FilterChain(filters);
                break;
            case FILM_T1:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_T1.acv"));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-4f)));
                filters.add(new ContrastFilter(ValueConverter.toContrast(-50f)));
                filters.add(new HueFilter(-1f));
                // ColorOverlayFilter takes an Android colour int, here Color.GRAY, and its
                // intensity is set to 0.45 before it is added to the chain. LOMO29 passes the same
                // constructor a literal int.
                ColorOverlayFilter colorOverlayFilter = new ColorOverlayFilter(Color.GRAY);
                colorOverlayFilter.setIntensity(0.45f);
                filters.add(colorOverlayFilter);
                filter = new FilterChain(filters);
                break;
            case FILM_X1:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/curves/acv/filter_X1.acv"));
                filters.add(new SaturationFilter(ValueConverter.toSaturation(-100f)));
                filters.add(new ContrastFilter(ValueConverter.toContrast(26f)));
                filter = new FilterChain(filters);
                break;
            // Apart from LOWSAT, the SCENE_W_ cases build a SceneWeatherFilter and call setLevels
            // with five values; in every one the last two are 0.0 and 1.0, and only the first
            // three change. sceneWeather is declared here and reassigned by the later cases
            // through the shared switch scope.
            case SCENE_W_FIREWORK:
                SceneWeatherFilter sceneWeather = new SceneWeatherFilter();
                sceneWeather.setLevels(0.0f, 0.81f, 0.7058824f, 0.0f, 1.0f);
                filters.add(sceneWeather);
                filter = new FilterChain(filters);
                break;
            case SCENE_W_NIGHT:
                sceneWeather = new SceneWeatherFilter();
                sceneWeather.setLevels(0.05882353f, 1.8f, 0.75686276f, 0.0f, 1.0f);
                filters.add(sceneWeather);
                filter = new FilterChain(filters);
                break;
            case SCENE_W_SUNSET:
                sceneWeather = new SceneWeatherFilter();
                sceneWeather.setLevels(0.0f, 0.75f, 1.0f, 0.0f, 1.0f);
                filters.add(sceneWeather);
                filter = new FilterChain(filters);
                break;
            case SCENE_W_BACKLIT:
                sceneWeather = new SceneWeatherFilter();
                sceneWeather.setLevels(0.11764706f, 1.2f, 0.9098039f, 0.0f, 1.0f);
                filters.add(sceneWeather);
                filter = new FilterChain(filters);
                break;
            case SCENE_W_BRIGHTEN:
                sceneWeather = new SceneWeatherFilter();
                sceneWeather.setLevels(0.0f, 1.5f, 0.7921569f, 0.0f, 1.0f);
                filters.add(sceneWeather);
                filter = new FilterChain(filters);
                break;
            case SCENE_W_DARKEN:
                sceneWeather = new SceneWeatherFilter();
                sceneWeather.setLevels(0.05490196f, 0.64f, 1.0f, 0.0f, 1.0f);
                filters.add(sceneWeather);
                filter = new FilterChain(filters);
                break;
            // LOWSAT is the exception: a LowSaturationFilter constructed with its defaults instead
            // of a setLevels call.
            case SCENE_W_LOWSAT:
                filters.add(new LowSaturationFilter());
                filter = new FilterChain(filters);
                break;
            case SCENE_W_HIGHSAT:
                sceneWeather = new SceneWeatherFilter();
                sceneWeather.setLevels(0.06666667f, 1.0f, 0.7529412f, 0.0f, 1.0f);
                filters.add(sceneWeather);
                filter = new FilterChain(filters);
                break;
            // The SCENE_F_ cases each wrap one lookup image from filter/Scene. From PORTRAIT
            // onward the asset names drop the scene_ part, as in filter_portrait.jpg.
            case SCENE_F_BACKLIT:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_scene_backlit.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_CLOUDY:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_scene_cloudy.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_DARKEN:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_scene_darken.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_FLASH:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_scene_flash.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_FLUORESCENT:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_scene_fluorescent.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_FOOD:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_scene_food.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_LANDSCAPE:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_scene_landscape.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_NIGHT:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_scene_night.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_PORTRAIT:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_portrait.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_SANDSNOW:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_sandsnow.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_SHADE:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_shade.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_SUNSET:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_sunset.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_F_THEATRE:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/Scene/filter_theatre.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // Three more lookup images, from filter/SceneW, wrapped the same way as the SCENE_F_
            // cases.
            case SCENE_WN_FENGJING:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/SceneW/filter_w_fengjing.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_WN_SHIWU:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/SceneW/filter_w_shiwu.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            case SCENE_WN_YANHUO:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/SceneW/filter_w_yanhuo.jpg", LookupFilter.class));
                filter = new FilterChain(filters);
                break;
            // These cases each wrap one curve from filter/name_acv. The path, not the case label,
            // decides which asset loads; one of them reads Lily.acv.
            case SURI:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Suri.acv"));
                filter = new FilterChain(filters);
                break;
            case TAYLOR:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Taylor.acv"));
                filter = new FilterChain(filters);
                break;
            case MONROE:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Monroe.acv"));
                filter = new FilterChain(filters);
                break;
            case SHIRLEY:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Shirley.acv"));
                filter = new FilterChain(filters);
                break;
            case HEPBURN:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Hepburn.acv"));
                filter = new FilterChain(filters);
                break;
            case LILIANE:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Lily.acv"));
                filter = new FilterChain(filters);
                break;
            case ALSA:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Alsa.acv"));
                filter = new FilterChain(filters);
                break;
            case GARBO:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Garbo.acv"));
                filter = new FilterChain(filters);
                break;
            case INGRID:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Ingrid.acv"));
                filter = new FilterChain(filters);
                break;
            case MIHO:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Miho.acv"));
                filter = new FilterChain(filters);
                break;
            case BETTY:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Betty.acv"));
                filter = new FilterChain(filters);
                break;
            case SOPHIA:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Sophia.acv"));
                filter = new FilterChain(filters);
                break;
            // Repeats the BWRetro recipe step for step, including the centre (0.35, 0.35), and
            // differs only in the final curve asset.
            case VIVIEN:
                filters.add(new SaturationFilter(0f));
                filters.add(new ExposureFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new ExposureVignetteFilter(centerPoint, 0.2f, -0.5f, 0.4f, 0.85f));
                filters.add(new VignetteContrastFilter(centerPoint, 0.7f, 1.2f, 0.2f));
                filters.add(new SharpnessVignetteFilter(centerPoint, 0.18f, -0.45f, 0.2f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/name_acv/Vivien.acv"));
                filter = new FilterChain(filters);
                break;
            // Identical steps to INKWELL: the Kopan lookup followed by zero saturation.
            case AUDREY:
                filters.add(FilterAssetLoader.loadAsset(context, "filter/BW/Kopan/map.png", LookupFilter.class));
                filters.add(new SaturationFilter(0f));
                filter = new FilterChain(filters);
                break;
            // curvesFilter is declared here as a GPUImageFilter, and later LOMO cases reassign it
            // through the shared switch scope. LOMO1, LOMO2, LOMO3, LOMO5, LOMO9, LOMO10 and
            // LOMO16 call setIntensity on a loaded curve before adding it, with 0.6, 0.6, 0.875,
            // 0.9, 0.6, 0.55 and 0.6 respectively.
            case LOMO1:
                GPUImageFilter curvesFilter = FilterAssetLoader.loadCurve(context, "filter/lomo/l1.acv");
                curvesFilter.setIntensity(0.6f);
                filters.add(curvesFilter);
                // Every numbered case from LOMO1 to LOMO30 ends with a VignetteEdgeFilter built
                // with no argument, after all of its colour steps.
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO2:
                // LOMO2 puts a LomoTintFilter before its curve; RETRO_NIGHT_FATE is the only other
                // case that uses that class.
                filters.add(new LomoTintFilter());
                curvesFilter = FilterAssetLoader.loadCurve(context, "filter/lomo/l2.acv");
                curvesFilter.setIntensity(0.6f);
                filters.add(curvesFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO3:
                curvesFilter = FilterAssetLoader.loadCurve(context, "filter/lomo/l3.acv");
                curvesFilter.setIntensity(0.875f);
                filters.add(curvesFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // SHX_LOMO_1 to SHX_LOMO_11 put VignetteEdgeFilter(0.95f) before the curve, the
            // reverse of the numbered LOMO cases, where the vignette comes last.
            case SHX_LOMO_1:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_1.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_2:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_2.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_3:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_3.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_4:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_4.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_5:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_5.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_6:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_6.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_7:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_7.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_8:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_8.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_9:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_9.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_10:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_10.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_11:
                filters.add(new VignetteEdgeFilter(0.95f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_11.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_LOMO_12:
                // The (byte) cast selects the constructor overload that takes a byte. A bare 0 is
                // an int, and Java never narrows an int argument to byte when choosing a method,
                // so without the cast this overload would not be reached.
                filters.add(new VignetteEdgeFilter((byte) 0));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_lomo/shx_lomo_12.acv"));
                filter = new FilterChain(filters);
                break;
            // SHX_PURE_1 to SHX_PURE_8 each wrap a single curve. The SHX_PURE_S_ run below adds
            // SaturationFilter(0.7f) in front of its own curve.
            case SHX_PURE_1:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure/shx_pure_1.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_2:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure/shx_pure_2.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_3:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure/shx_pure_3.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_4:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure/shx_pure_4.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_5:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure/shx_pure_5.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_6:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure/shx_pure_6.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_7:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure/shx_pure_7.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_8:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure/shx_pure_8.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_1:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_1.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_2:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_2.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_3:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_3.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_4:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_4.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_5:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_5.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_6:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_6.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_7:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_7.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_8:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_8.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_9:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_9.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_10:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_10.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_11:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_11.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_PURE_S_12:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_pure_s/shx_pure_s_12.acv"));
                filter = new FilterChain(filters);
                break;
            // SHX_FILM_1 to SHX_FILM_10 follow the same one-curve pattern, reading from
            // filter/shx_film.
            case SHX_FILM_1:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_1.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_2:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_2.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_3:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_3.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_4:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_4.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_5:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_5.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_6:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_6.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_7:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_7.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_8:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_8.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_9:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_9.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_10:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film/shx_film_10.acv"));
                filter = new FilterChain(filters);
                break;
            // The SHX_FILM_S_ cases use saturation 0.6 before their curve, where SHX_PURE_S_ uses
            // 0.7 and SHX_RETRO_S_ uses 0.57.
            case SHX_FILM_S_1:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film_s/shx_film_s_1.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_S_2:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film_s/shx_film_s_2.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_S_3:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film_s/shx_film_s_3.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_S_4:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film_s/shx_film_s_4.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_S_5:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film_s/shx_film_s_5.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_FILM_S_6:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_film_s/shx_film_s_6.acv"));
                filter = new FilterChain(filters);
                break;
            // SHX_RETRO_1 to SHX_RETRO_13 each wrap one curve from filter/shx_retro.
            case SHX_RETRO_1:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_1.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_2:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_2.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_3:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_3.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_4:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_4.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_5:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_5.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_6:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_6.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_7:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_7.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_8:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_8.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_9:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_9.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_10:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_10.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_11:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_11.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_12:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_12.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_13:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro/shx_retro_13.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_S_1:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro_s/shx_retro_s_1.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_S_2:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro_s/shx_retro_s_2.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_S_3:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro_s/shx_retro_s_3.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_S_4:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro_s/shx_retro_s_4.acv"));
                filter = new FilterChain(filters);
                break;
            case SHX_RETRO_S_5:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/shx_retro_s/shx_retro_s_5.acv"));
                filter = new FilterChain(filters);
                break;
            // hslFilter is declared here, and the many later HSL cases reuse it through the switch
            // scope; this instance gets a three-value setLevels.
            // createBlend(OverlayBlendFilter.class) is added with no image or colour from this
            // method, followed by opacity 0.14.
            case LOMO4:
                filters.add(new SaturationFilter(0.63f));
                HslAdjustFilter hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 0.71f, 0.8901961f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l4.acv"));
                filters.add(FilterAssetLoader.createBlend(OverlayBlendFilter.class));
                filters.add(new OpacityFilter(0.14f));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO5:
                curvesFilter = FilterAssetLoader.loadCurve(context, "filter/lomo/l5.acv");
                curvesFilter.setIntensity(0.9f);
                filters.add(curvesFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO6:
                filters.add(new SaturationFilter(0.75f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l6.acv"));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // The same HSL instance receives both a three-value setLevels and a five-value
            // setRedLevels before it is added.
            case LOMO7:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 0.42f, 0.92156863f);
                hslFilter.setRedLevels(0.0f, 1.56f, 0.7019608f, 0.39215687f, 0.48235294f);
                filters.add(hslFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // splitToneFilter is declared here. setPreserveLuminosity(false) is called after the
            // midtones are set, so the filter is added with that flag off, whatever its default
            // is.
            case LOMO8:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l8.acv"));
                SplitToneFilter splitToneFilter = new SplitToneFilter();
                splitToneFilter.setMidtones(new float[]{-0.1f, -0.135f, 0.0f});
                splitToneFilter.setPreserveLuminosity(false);
                filters.add(splitToneFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO9:
                curvesFilter = FilterAssetLoader.loadCurve(context, "filter/lomo/l9.acv");
                curvesFilter.setIntensity(0.6f);
                filters.add(curvesFilter);
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 0.8f, 1.0f, 0.13333334f, 0.8627451f);
                filters.add(hslFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO10:
                filters.add(new SaturationFilter(0.85f));
                curvesFilter = FilterAssetLoader.loadCurve(context, "filter/lomo/l10.acv");
                curvesFilter.setIntensity(0.55f);
                filters.add(curvesFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO11:
                // The three-array constructor gets new inline arrays, so this step does not
                // involve shadowColor, midColor or highColor. createBlendColor then takes an int
                // colour first and the blend class second.
                filters.add(new SplitToneFilter(new float[]{0f, -0.05f, 0f},
                        new float[]{-0.12f, 0.09f, -0.03f},
                        new float[]{0f, -0.065f, 0.13f}));
                filters.add(FilterAssetLoader.createBlendColor(863504640, ExclusionBlendFilter.class));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l11.acv"));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO12:
                // Opacity 0.6 comes first, before any colour step. The split tone sets both
                // midtones and highlights with luminosity preservation off, and two colour blends
                // follow it, soft light and then lighten.
                filters.add(new OpacityFilter(0.6f));
                splitToneFilter = new SplitToneFilter();
                splitToneFilter.setMidtones(new float[]{0f, 0f, 0.105f});
                splitToneFilter.setHighlights(new float[]{-0.23f, 0.01f, -0.16f});
                splitToneFilter.setPreserveLuminosity(false);
                filters.add(splitToneFilter);
                filters.add(FilterAssetLoader.createBlendColor(-5456156, SoftLightBlendFilter.class));
                filters.add(FilterAssetLoader.createBlendColor(-16767389, LightenBlendFilter.class));

                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO13:
                filters.add(FilterAssetLoader.createBlendColor(-9652759, SoftLightBlendFilter.class));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO14:
                filters.add(new SaturationFilter(1.21f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l14.acv"));
                filters.add(FilterAssetLoader.createBlendColor(-16185051, ExclusionBlendFilter.class));
                filters.add(new SharpenFilter());
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO15:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 1.0f, 1.0f, 0.11372549f, 0.8745098f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l15.acv"));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.1764706f, 1.16f, 0.8784314f, 0.08627451f, 0.85882354f);
                filters.add(hslFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // l16.acv is loaded twice: once with intensity 0.6 and once exactly as loadCurve
            // returns it, so the curve occurs twice in a row after the HSL step.
            case LOMO16:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.11764706f, 0.7f, 1.0f, 0.19215687f, 1.0f);
                filters.add(hslFilter);
                curvesFilter = FilterAssetLoader.loadCurve(context, "filter/lomo/l16.acv");
                curvesFilter.setIntensity(0.6f);
                filters.add(curvesFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l16.acv"));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO17:

                // A split tone from three inline arrays, then a five-value HSL step, then opacity
                // 0.6 ahead of the vignette.
                filters.add(new SplitToneFilter(new float[]{-0.21f, -0.04f, 0.365f},
                        new float[]{-0.115f, 0.065f, 0.15f},
                        new float[]{0.21f, -0.01f, -0.335f}));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.03529412f, 1.74f, 0.80784315f, 0.09803922f, 0.8980392f);
                filters.add(hslFilter);
                filters.add(new OpacityFilter(0.6f));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO18:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 0.6f, 1.0f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l18.acv"));
                // HueFilter is built with its no-argument constructor and placed after a
                // three-value HSL step and the l18 curve.
                filters.add(new HueFilter());
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO19:
                // Alternates brightness and contrast around the curve and the split tone: -0.25
                // and 2.0 before them, then 0.27, 0.76, 0.03 and 1.11 after. Each is its own
                // filter instance, so none of them replaces another.
                filters.add(new BrightnessFilter(-0.25f));
                filters.add(new ContrastFilter(2.0f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l19.acv"));
                // The trailing (byte) 0 selects the four-argument SplitToneFilter overload instead
                // of the three-array one.
                filters.add(new SplitToneFilter(
                        new float[]{0f, -0.025f, 0.12f},
                        new float[]{0f, 0f, 0.31f},
                        new float[]{0f, -0.015f, -0.065f}, (byte) 0));
                filters.add(new BrightnessFilter(0.27f));
                filters.add(new ContrastFilter(0.76f));
                filters.add(new BrightnessFilter(0.03f));
                filters.add(new ContrastFilter(1.11f));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO20:
                filters.add(new ContrastFilter(1.25f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l20.acv"));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO21:
                splitToneFilter = new SplitToneFilter();
                splitToneFilter.setHighlights(new float[]{-0.125f, 0f, 0.135f});
                splitToneFilter.setPreserveLuminosity(false);
                filters.add(splitToneFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // Two separate SplitToneFilter objects surround a multiply colour blend. Because the
            // second is a new instance, setting its highlights to (0.315, 0, 0) leaves the first
            // one's (0.195, 0, -0.37) as set. LOMO23 repeats the shape with (0.415, 0, 0) and
            // (-0.24, 0, 0.11).
            case LOMO22:
                splitToneFilter = new SplitToneFilter();
                splitToneFilter.setHighlights(new float[]{0.195f, 0f, -0.37f});
                filters.add(splitToneFilter);
                filters.add(FilterAssetLoader.createBlendColor(-2613, MultiplyBlendFilter.class));
                splitToneFilter = new SplitToneFilter();
                splitToneFilter.setHighlights(new float[]{0.315f, 0f, 0f});
                filters.add(splitToneFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO23:
                splitToneFilter = new SplitToneFilter();
                splitToneFilter.setHighlights(new float[]{0.415f, 0f, 0f});
                filters.add(splitToneFilter);
                filters.add(FilterAssetLoader.createBlendColor(-2613, MultiplyBlendFilter.class));
                splitToneFilter = new SplitToneFilter();
                splitToneFilter.setHighlights(new float[]{-0.24f, 0f, 0.11f});
                filters.add(splitToneFilter);
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // Four split tones reuse the same three arrays, rewritten between constructions, while
            // shadowColor stays (0, 0, 0). When each constructor runs, the arrays hold: first,
            // midtones (-0.315, -0.085, 0.23) and highlights (0, 0, -0.5); second, midtones
            // (0.125, 0, 0.185) with highlights back to zero; third, (-0.19, 0, 0.22), because
            // only slots 0 and 2 change; fourth, (-0.305, -0.095, -0.105).
            case LOMO24:
                midColor[0] = -0.315f;
                midColor[1] = -0.085f;
                midColor[2] = 0.23f;
                highColor[2] = -0.5f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 1.23f, 0.7647059f);
                filters.add(hslFilter);
                midColor[0] = 0.125f;
                midColor[1] = 0.0f;
                midColor[2] = 0.185f;
                highColor[2] = 0.0f;
                // From here on the byte overload is used, so the first split tone in this case is
                // the only one built with the three-argument constructor.
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor, (byte) 0));
                midColor[0] = -0.19f;
                midColor[2] = 0.22f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor, (byte) 0));
                filters.add(FilterAssetLoader.createBlendColor(-2104, MultiplyBlendFilter.class));
                midColor[0] = -0.305f;
                midColor[1] = -0.095f;
                midColor[2] = -0.105f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor, (byte) 0));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // At the first construction the arrays hold shadows (0, 0, 0.33), midtones (0, 0,
            // -0.195) and highlights (0, 0.145, 0). Every slot set for the first step is then
            // overwritten or reset, so the second sees shadows (0, 0, 0), midtones (-0.45, -0.32,
            // -0.45) and highlights (-0.085, 0, 0).
            case LOMO25:
                midColor[2] = -0.195f;
                highColor[1] = 0.145f;
                shadowColor[2] = 0.33f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor, (byte) 0));
                midColor[0] = -0.45f;
                midColor[1] = -0.32f;
                midColor[2] = -0.45f;
                highColor[0] = -0.085f;
                highColor[1] = 0.0f;
                shadowColor[2] = 0.0f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor, (byte) 0));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // A single split tone with shadows (-0.49, 0, 0), midtones (0, -0.29, -0.145) and
            // highlights (0, 0, 0.175), followed by a multiply colour blend.
            case LOMO26:
                midColor[1] = -0.29f;
                midColor[2] = -0.145f;
                highColor[2] = 0.175f;
                shadowColor[0] = -0.49f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.createBlendColor(-2063609232, MultiplyBlendFilter.class));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // The first split tone sees shadows (-0.49, 0, 0), midtones (0, 0, -0.125) and
            // highlights (0, 0, 0.13). The three resets plus shadowColor[2] = 0.34 give the second
            // split tone shadows (0, 0, 0.34), with midtones and highlights back at zero.
            case LOMO27:
                midColor[2] = -0.125f;
                highColor[2] = 0.13f;
                shadowColor[0] = -0.49f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                midColor[2] = 0f;
                highColor[2] = 0f;
                shadowColor[0] = 0f;
                shadowColor[2] = 0.34f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.createBlendColor(-9559, MultiplyBlendFilter.class));
                filters.add(new OpacityFilter(0.55f));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // Zero saturation and the curve come first. The split tone then gets shadows (0.145,
            // 0, 0.085), midtones (-0.055, 0, 0.08) and zero highlights, and a multiply colour
            // blend and opacity 0.09 follow.
            case LOMO28:
                filters.add(new SaturationFilter(0f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/lomo/l28.acv"));
                midColor[0] = -0.055f;
                midColor[2] = 0.08f;
                shadowColor[0] = 0.145f;
                shadowColor[2] = 0.085f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.createBlendColor(-19456, MultiplyBlendFilter.class));
                filters.add(new OpacityFilter(0.09f));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO29:
                // Every tone slot except highColor[0] is set: shadows (0.055, -0.245, -0.27),
                // midtones (0.315, 0.3, 0.345) and highlights (0, 0.12, 0.26). The same colour int
                // then feeds both a ColorOverlayFilter and a multiply blend.
                midColor[0] = 0.315f;
                midColor[1] = 0.3f;
                midColor[2] = 0.345f;
                shadowColor[0] = 0.055f;
                shadowColor[1] = -0.245f;
                shadowColor[2] = -0.27f;
                highColor[1] = 0.12f;
                highColor[2] = 0.26f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(new ColorOverlayFilter(-3417159));
                filters.add(FilterAssetLoader.createBlendColor(-3417159, MultiplyBlendFilter.class));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case LOMO30:
                // The first split tone sees midtones (0.23, -0.145, 0.03) and highlights (-0.25,
                // 0.05, -0.15). After the exclusion blend and opacity 0.51, the arrays are
                // rewritten so the second sees midtones (0, -0.17, -0.01) and zero highlights;
                // shadows stay zero in both.
                midColor[0] = 0.23f;
                midColor[1] = -0.145f;
                midColor[2] = 0.03f;
                highColor[0] = -0.25f;
                highColor[1] = 0.05f;
                highColor[2] = -0.15f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.createBlendColor(-16763238, ExclusionBlendFilter.class));
                filters.add(new OpacityFilter(0.51f));
                midColor[0] = 0f;
                midColor[1] = -0.17f;
                midColor[2] = -0.01f;
                highColor[0] = 0f;
                highColor[1] = 0f;
                highColor[2] = 0f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            // Every HALO case starts with filter/softlight.acv and ends with a SoftGlowFilter
            // whose value ranges from 0.2 to 0.8 across the cases. Between the two sit a
            // two-argument WhiteBalanceFilter, a saturation step from PercentToScaleUtil, or both,
            // in an order that varies by case.
            case HALO1:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4850f, 40f));
                filters.add(new SoftGlowFilter(0.8F));
                filter = new FilterChain(filters);
                break;
            case HALO2:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4490f, 0f));
                // PercentToScaleUtil.percentToScale turns the integer 42 into the value
                // SaturationFilter receives. HALO4 to HALO7 pass 34, 36, 25 and 40 the same way.
                filters.add(new SaturationFilter(PercentToScaleUtil.percentToScale(42)));
                filters.add(new SoftGlowFilter(0.4F));
                filter = new FilterChain(filters);
                break;
            // Uses the same curve and white balance (4850, 40) as HALO1, with the glow at 0.4
            // instead of 0.8.
            case HALO3:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4850f, 40f));
                filters.add(new SoftGlowFilter(0.4F));
                filter = new FilterChain(filters);
                break;
            case HALO4:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(7900f, 0f));
                filters.add(new SaturationFilter(PercentToScaleUtil.percentToScale(34)));
                filters.add(new SoftGlowFilter(0.4F));
                filter = new FilterChain(filters);
                break;
            case HALO5:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(PercentToScaleUtil.percentToScale(36)));
                filters.add(new SoftGlowFilter(0.2F));
                filter = new FilterChain(filters);
                break;
            case HALO6:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(PercentToScaleUtil.percentToScale(25)));
                filters.add(new WhiteBalanceFilter(6300f, 0f));
                filters.add(new SoftGlowFilter(0.4F));
                filter = new FilterChain(filters);
                break;
            case HALO7:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(PercentToScaleUtil.percentToScale(40)));
                filters.add(new WhiteBalanceFilter(4300f, 90f));
                filters.add(new SoftGlowFilter(0.64F));
                filter = new FilterChain(filters);
                break;
            // Several SEASON_ cases return a dedicated filter class built with no arguments and
            // load nothing here; the others assemble chains inline.
            case SEASON_SPRING_GLORIOUS_BABY:
                filter = new SpringGloriousBabyFilter();
                break;
            case SEASON_SPRING_BLOSSOM:
                filter = new SpringBlossomFilter();
                break;
            case SEASON_SPRING_LIGHT:
                filter = new SpringLightFilter();
                break;
            case SEASON_SUMMER_CLASSIC:
                // Brightness 0.04 before the first curve and 0.13 after it, then an HSL step set
                // per channel with three values each, then a second curve.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/season/summer/classic_1.acv"));
                filters.add(new BrightnessFilter(0.13f));
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.0f, 0.94f, 1.0f);
                hslFilter.setGreenLevels(0.0f, 0.96f, 1.0f);
                hslFilter.setBlueLevels(0.05490196f, 0.89f, 0.96862745f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/season/summer/classic_2.acv"));
                filter = new FilterChain(filters);
                break;
            case SEASON_SUMMER_INDIAN:
                filter = new SummerIndianFilter();
                break;
            case SEASON_SUMMER_DAY:
                filter = new SummerDayFilter();
                break;
            case SEASON_AUTUMN_DAWOOD_HAMADA:

                // Global three-value HSL levels first, then exposure 0.355 and saturation 1.1,
                // with the curve last.
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.078431375f, 1.0f, 1.0f);
                filters.add(hslFilter);
                filters.add(new ExposureFilter(0.355f));
                filters.add(new SaturationFilter(1.1f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/season/autumn/dawood_hamada.acv"));
                filter = new FilterChain(filters);
                break;
            case SEASON_AUTUMN_GENTLE:
                filter = new AutumnGentleFilter();
                break;
            case SEASON_AUTUMN_PREMIUM:
                filter = new AutumnPremiumFilter();
                break;
            case SEASON_WINTER_ICED:
                filters.add(new SaturationFilter(1.3f));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.09019608f, 1.16f, 0.88235295f, 0.07058824f, 0.9607843f);
                filters.add(hslFilter);
                // loadDat is called with an .acv path and the WinterIcedFilter class. Many later
                // cases use this same three-argument form to get a filter of a chosen class.
                filters.add(FilterAssetLoader.loadDat(context, "filter/season/winter/iced.acv", WinterIcedFilter.class));
                filter = new FilterChain(filters);
                break;
            case SEASON_WINTER_SNAPPY_BABY:
                filter = new WinterSnappyBabyFilter();
                break;
            case SEASON_WINTER_SOFT_BROWN:
                filter = FilterAssetLoader.loadDat(context, "filter/season/winter/soft_brown.acv", WinterSoftBrownFilter.class);
                break;
            case SWEET_PREMIUM:
                // Two curves in a row, then SweetPremiumFilter built with no arguments.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/sweet/premium_1.acv"));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/sweet/premium_2.acv"));
                filters.add(new SweetPremiumFilter());
                filter = new FilterChain(filters);
                break;
            case SWEET_ACTION:
                // VibranceFilter(-1f) is returned on its own. Vibrance also appears in chains
                // below with other values, such as 0.05, 0.39 and -0.3.
                filter = new VibranceFilter(-1f);
                break;
            // Two HslAdjustFilter instances: the first with global levels, the second with
            // separate red, green and blue settings, including a five-value red call. Because the
            // second is a new object, its setters leave the first as configured.
            case SWEET_CERULEAN_BLUE:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 1.23f, 1.0f);
                filters.add(hslFilter);
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.0f, 1.1f, 1.0f, 0.0f, 0.827451f);
                hslFilter.setGreenLevels(0.0f, 1.0f, 0.98039216f);
                hslFilter.setBlueLevels(0.0f, 1.0f, 0.85490197f);
                filters.add(hslFilter);
                filter = new FilterChain(filters);
                break;
            case SWEET_DEEP_PURPLE:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 0.81f, 1.0f);
                filters.add(hslFilter);
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.0f, 1.0f, 1.0f, 0.11764706f, 1.0f);
                hslFilter.setGreenLevels(0.0f, 1.0f, 1.0f, 0.0f, 0.95686275f);
                hslFilter.setBlueLevels(0.0f, 1.11f, 1.0f, 0.078431375f, 1.0f);
                filters.add(hslFilter);
                filter = new FilterChain(filters);
                break;
            case SWEET_HAZY_TEAL:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.09803922f, 1.29f, 1.0f, 0.25490198f, 1.0f);
                filters.add(hslFilter);
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.17254902f, 1.1f, 0.95686275f);
                hslFilter.setGreenLevels(0.0f, 1.14f, 1.0f, 0.023529412f, 1.0f);
                hslFilter.setBlueLevels(0.0f, 1.0f, 1.0f, 0.06666667f, 0.9372549f);
                filters.add(hslFilter);
                filters.add(new OpacityFilter(0.65f));
                filter = new FilterChain(filters);
                break;
            case SWEET_LAVENDER_HAZE:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.07450981f, 1.24f, 1.0f, 0.1882353f, 1.0f);
                filters.add(hslFilter);
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.11372549f, 1.08f, 0.99215686f, 0.2901961f, 0.98039216f);
                hslFilter.setBlueLevels(0.10980392f, 1.07f, 1.0f, 0.2901961f, 0.93333334f);
                filters.add(hslFilter);
                filter = new FilterChain(filters);
                break;
            case SWEET_MAGENTA:
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.0f, 1.0f, 1.0f, 0.10980392f, 1.0f);
                hslFilter.setGreenLevels(0.0f, 1.0f, 1.0f, 0.0f, 0.95686275f);
                hslFilter.setBlueLevels(0.0f, 1.0f, 1.0f, 0.078431375f, 1.0f);
                // Returns the configured HslAdjustFilter itself, with no chain. Assigning it to
                // the GPUImageFilter variable needs no cast, but calling its setters through
                // filter would, as the next case shows.
                filter = hslFilter;
                break;
            // filter is declared as GPUImageFilter, so the cast is needed to reach setBlueLevels
            // on the new HslAdjustFilter.
            case SWEET_MORNING_GLOW:
                filter = new HslAdjustFilter();
                ((HslAdjustFilter) filter).setBlueLevels(0f, 1.3f, 1f);
                break;
            case SWEET_PRIMUEM:
                // A long chain: curve, soft-light colour, a split tone with shadows (0, -0.06,
                // -0.06), midtones (-0.06, -0.03, 0.115) and highlights (-0.06, 0, 0.025), screen
                // colour, HSL levels, a second curve and vibrance 0.05.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/sweet/primuem_1.acv"));
                filters.add(FilterAssetLoader.createBlendColor(142677526, SoftLightBlendFilter.class));
                midColor[0] = -0.06f;
                midColor[1] = -0.03f;
                midColor[2] = 0.115f;
                shadowColor[1] = -0.06f;
                shadowColor[2] = -0.06f;
                highColor[0] = -0.06f;
                highColor[2] = 0.025f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.createBlendColor(993300109, ScreenBlendFilter.class));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.08235294f, 0.77f, 1.0f, 0.12941177f, 1.0f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/sweet/primuem_2.acv"));
                filters.add(new VibranceFilter(0.05f));
                filter = new FilterChain(filters);
                break;
            case SWEET_ROMANCE:
                // ROMANCE and RUSTY_TINT get their own filter classes from loadDat with an .acv
                // path, as the winter cases do.
                filter = FilterAssetLoader.loadDat(context, "filter/sweet/romance.acv", RomanceFilter.class);
                break;
            case SWEET_RUSTY_TINT:
                filter = FilterAssetLoader.loadDat(context, "filter/sweet/rusty_tint.acv", RustyTintFilter.class);
                break;
            case SWEET_SO_COOL:
                filter = new SoCoolFilter();
                break;
            case SWEET_SWEET:
                // A five-value HSL step followed by the sweet curve.
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 1.5f, 1.0f, 0.078431375f, 1.0f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/sweet/sweet.acv"));
                filter = new FilterChain(filters);
                break;
            case SWEET_SWEETFALLEMBRACE:
                filter = FilterAssetLoader.loadCurve(context, "filter/sweet/sweet_fall_embrace.acv");
                break;
            case SWEET_WAKE_UP:
                // Curve, two HSL steps, a second curve and a third HSL step. The middle HSL
                // instance sets global levels (0, 1, 1, 0, 1) and then blue levels on the same
                // object.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/sweet/wake_up_1.acv"));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.050980393f, 1.13f, 1.0f, 0.13725491f, 0.9529412f);
                filters.add(hslFilter);
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                hslFilter.setBlueLevels(0.0f, 1.0f, 1.0f, 0.20784314f, 0.89411765f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/fresh/wake_up_2.acv"));
                hslFilter = new HslAdjustFilter();
                hslFilter.setBlueLevels(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                hslFilter.setGreenLevels(0.0f, 1.11f, 1.0f);
                filters.add(hslFilter);
                filter = new FilterChain(filters);
                break;
            case FADE_BEAUTIFULLY:
                // FADE_BEAUTIFULLY comes from loadDat with its own class; FADE_COOL_HAZE is
                // constructed directly with no asset.
                filter = FilterAssetLoader.loadDat(context, "filter/fade/beautifully.acv", BeautifullyFilter.class);
                break;
            case FADE_COOL_HAZE:
                filter = new CoolHazeFilter();
                break;
            case FADE_CUSTOM_CLEAN_LIGHT:
                // 0xFFFEFEFE is an opaque near-white in Android's ARGB int layout.
                // SWEET_CUSTOM_CLEAN_LIGHT below returns exactly the same blend.
                filter = FilterAssetLoader.createBlendColor(0xFFFEFEFE, SoftLightBlendFilter.class);
                break;
            case FADE_DARK_DESATURATE:
                // HSL levels, contrast 0.8, vibrance 0.25, saturation 0.45 and exposure 0.06 all
                // run before a soft-light colour blend.
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.039215688f, 1.0f, 1.0f);
                filters.add(hslFilter);
                filters.add(new ContrastFilter(0.8f));
                filters.add(new VibranceFilter(0.25f));
                filters.add(new SaturationFilter(0.45f));
                filters.add(new ExposureFilter(0.06f));
                filters.add(FilterAssetLoader.createBlendColor(450746289, SoftLightBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            case FADE_DIFFUSED_MATTE:
                // An exclusion colour blend first, then an HSL step that sets red and blue only.
                filters.add(FilterAssetLoader.createBlendColor(-620159955, ExclusionBlendFilter.class));
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.0f, 1.03f, 0.99607843f);
                hslFilter.setBlueLevels(0.0f, 0.97f, 1.0f);
                filters.add(hslFilter);
                filter = new FilterChain(filters);
                break;
            case FADE_EVERYDAY:
                // Curve, HSL, vibrance 0.12, saturation 0.88, contrast 0.96 and exposure 0.03, in
                // that order.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/fade/everyday.acv"));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.039215688f, 1.1f, 0.9607843f);
                filters.add(hslFilter);
                filters.add(new VibranceFilter(0.12f));
                filters.add(new SaturationFilter(0.88f));
                filters.add(new ContrastFilter(0.96f));
                filters.add(new ExposureFilter(0.03f));
                filter = new FilterChain(filters);
                break;
            case FADE_LIME:
                // Two separate BrightnessFilter instances of 0.07 sit on either side of the lime
                // curve.
                filters.add(new BrightnessFilter(0.07f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/fade/lime.acv"));
                filters.add(new BrightnessFilter(0.07f));
                filter = new FilterChain(filters);
                break;
            case FADE_LUCID:
                // Contrast 1.34 and saturation 0.81, then three colour blends: normal, screen and
                // lighten.
                filters.add(new ContrastFilter(1.34f));
                filters.add(new SaturationFilter(0.81f));

                filters.add(FilterAssetLoader.createBlendColor(704643071, NormalBlendFilter.class));
                filters.add(FilterAssetLoader.createBlendColor(451103820, ScreenBlendFilter.class));
                filters.add(FilterAssetLoader.createBlendColor(447183225, LightenBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            // A white screen blend lifts the blacks into a mist over softened contrast.
            case FADE_MIST:
                filters.add(new ContrastFilter(0.85f));
                // The alpha byte 0x33 is 51 out of 255, about 20% in the ARGB int.
                filters.add(FilterAssetLoader.createBlendColor(0x33FFFFFF, ScreenBlendFilter.class));
                filters.add(new SaturationFilter(0.85f));
                filter = new FilterChain(filters);
                break;
            case FADE_RETRO:
                // Saturation is set twice, to 0.55 before an additive colour blend and to 0.7
                // after it, and the retro curve comes last.
                filters.add(new SaturationFilter(0.55f));
                filters.add(FilterAssetLoader.createBlendColor(862786269, AddBlendFilter.class));
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/fade/retro.acv"));
                filter = new FilterChain(filters);
                break;
            case FADE_WHITE_WASH:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/fade/white_wash.acv"));
                filters.add(new VibranceFilter(-0.3f));
                filter = new FilterChain(filters);
                break;
            case SWEET_CUSTOM_CLEAN_LIGHT:
                // The same near-white soft-light blend as FADE_CUSTOM_CLEAN_LIGHT.
                filter = FilterAssetLoader.createBlendColor(0xFFFEFEFE, SoftLightBlendFilter.class);
                break;
            case RETRO_PS:
                // Curve, hue 12, saturation 0.83, a normal-blend colour, HSL levels and contrast
                // 1.08, in that order.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/ps.acv"));
                filters.add(new HueFilter(12f));
                filters.add(new SaturationFilter(0.83f));
                filters.add(FilterAssetLoader.createBlendColor(301989888, NormalBlendFilter.class));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.12941177f, 1.0f, 1.0f);
                filters.add(hslFilter);
                filters.add(new ContrastFilter(1.08f));
                filter = new FilterChain(filters);
                break;
            case RETRO_A_VOL_1:
                // Two curves, hue 1 and saturation 0.52. A_VOL_2 wraps one curve, while A_VOL_3,
                // 4, 12 and 22 return their curve directly without a chain.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/a_vol_1_1.acv"));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/a_vol_1_2.acv"));
                filters.add(new HueFilter(1f));
                filters.add(new SaturationFilter(0.52f));

                filter = new FilterChain(filters);
                break;
            case RETRO_A_VOL_2:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/a_vol_2_1.acv"));
                filter = new FilterChain(filters);
                break;
            case RETRO_A_VOL_3:
                filter = FilterAssetLoader.loadCurve(context, "filter/retro/a_vol_3_1.acv");
                break;
            case RETRO_A_VOL_4:
                filter = FilterAssetLoader.loadCurve(context, "filter/retro/a_vol_4_1.acv");
                break;
            case RETRO_A_VOL_12:
                filter = FilterAssetLoader.loadCurve(context, "filter/retro/a_vol_12_1.acv");
                break;
            case RETRO_A_VOL_20:
                // Saturation 0.75 ahead of the curve, wrapped in a chain.
                filters.add(new SaturationFilter(0.75f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/a_vol_20_1.acv"));
                filter = new FilterChain(filters);
                break;
            case RETRO_A_VOL_22:
                filter = FilterAssetLoader.loadCurve(context, "filter/retro/a_vol_22_1.acv");
                break;
            case RETRO_AMBITIOUS:
                // Curve, vibrance 0.39, saturation 0.9, an exclusion colour blend and a second
                // curve.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/ambitious_1.acv"));
                filters.add(new VibranceFilter(0.39f));
                filters.add(new SaturationFilter(0.9f));
                filters.add(FilterAssetLoader.createBlendColor(452954624, ExclusionBlendFilter.class));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/ambitious_2.acv"));
                filter = new FilterChain(filters);
                break;
            // RETRO_BRISK, RETRO_FLASH_BACK, RETRO_SPIRITED and FILM_LUST share a three-part
            // pattern: loadCurveAlt, then loadCurve, then loadCurveAlt again. The last three pass
            // PaperTextureFilter.class to the final loadCurveAlt, while BRISK uses the
            // two-argument form both times.
            case RETRO_BRISK:
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/retro/brisk_1.acv"));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/brisk_2.acv"));
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/retro/brisk_3.acv"));
                filter = new FilterChain(filters);
                break;
            case RETRO_C_VOL_2:
                filter = FilterAssetLoader.loadCurve(context, "filter/retro/c_vol_2_1.acv");
                break;
            case RETRO_C_VOL_8:
                // C_VOL_8 returns a CVol8Filter from loadDat, while C_VOL_2 above returns its
                // curve directly.
                filter = FilterAssetLoader.loadDat(context, "filter/retro/c_vol_8_1.acv", CVol8Filter.class);
                break;
            case RETRO_C_VOL_13:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/c_vol_13_1.acv"));
                midColor[0] = 0.1f;
                midColor[1] = -0.215f;
                midColor[2] = -0.26f;
                // The split tone receives midtones (0.1, -0.215, -0.26) and zeros everywhere else.
                // The fully qualified SplitToneFilter is the same class as the imported one.
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(new SaturationFilter(0.85f));
                filter = new FilterChain(filters);
                break;
            case RETRO_CHESTNUT_BROWN:
                filter = FilterAssetLoader.loadDat(context, "filter/retro/chestnut_brown_1.acv", ChestnutBrownFilter.class);
                break;
            case RETRO_CP_24:
                // A luminosity colour blend, the cp_24 curve and an exclusion colour blend.
                filters.add(FilterAssetLoader.createBlendColor(1506150620, LuminosityBlendFilter.class));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/cp_24.acv"));
                filters.add(FilterAssetLoader.createBlendColor(452393048, ExclusionBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            case RETRO_DELICATE_BROWN:
                filter = FilterAssetLoader.loadDat(context, "filter/retro/delicate_brown.acv", DelicateBrownFilter.class);
                break;
            case RETRO_FLASH_BACK:
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/retro/flash_back_1.acv"));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/flash_back_2.acv"));
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/retro/flash_back_3.acv", PaperTextureFilter.class));
                filter = new FilterChain(filters);
                break;
            case RETRO_PREMIUM:
                filter = FilterAssetLoader.loadDat(context, "filter/retro/premium_1.acv", PremiumRetroFilter.class);
                break;
            case RETRO_3:
                filters.add(new SaturationFilter(0.8f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/3.acv"));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 1.0f, 1.0f, 0.05882353f, 0.93333334f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.createBlendColor(1303359540, HardLightBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            case RETRO_17:
                filter = new Retro17Filter();
                break;
            case RETRO_ROYAL:
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/royal_1.acv"));
                filters.add(new VibranceFilter(0.3f));
                filter = new FilterChain(filters);
                break;
            case RETRO_NIGHT_FATE:
                // LomoTint, two exclusion colour blends, a split tone with shadows (0.055, 0,
                // 0.055) and zero midtones and highlights, and then the curve.
                filters.add(new LomoTintFilter());
                filters.add(FilterAssetLoader.createBlendColor(-15526634, ExclusionBlendFilter.class));
                filters.add(FilterAssetLoader.createBlendColor(-1558043296, ExclusionBlendFilter.class));
                shadowColor[0] = 0.055f;
                shadowColor[2] = 0.055f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/night_fate.acv"));
                filter = new FilterChain(filters);
                break;
            case RETRO_SPIRITED:
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/retro/spirited_1.acv"));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/retro/spirited_2.acv"));
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/retro/spirited_3.acv", PaperTextureFilter.class));
                filter = new FilterChain(filters);
                break;
            case RETRO_VINTAGE:
                filter = new VintageFilter();
                break;
            case FILM_16:
                filter = FilterAssetLoader.loadCurve(context, "filter/Film/16.acv");
                break;
            case FILM_3:
                // Per-channel HSL with red, green and blue calls that differ only in blue's third
                // value, followed by the curve.
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.003921569f, 1.0f, 1.0f);
                hslFilter.setGreenLevels(0.003921569f, 1.0f, 1.0f);
                hslFilter.setBlueLevels(0.003921569f, 1.0f, 0.99607843f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/3.acv"));
                filter = new FilterChain(filters);
                break;
            case FILM_B_VOL:
                // Eight steps: curve, soft-light colour, a split tone with midtones (-0.105,
                // -0.145, 0.205) and highlights (0, 0, -0.065), multiply colour, second curve,
                // exclusion colour, vibrance 0.08, and BVolFilter last.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/b_vol_1.acv"));
                filters.add(FilterAssetLoader.createBlendColor(-8938919, SoftLightBlendFilter.class));
                midColor[0] = -0.105f;
                midColor[1] = -0.145f;
                midColor[2] = 0.205f;
                highColor[2] = -0.065f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.createBlendColor(-2020108894, MultiplyBlendFilter.class));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/b_vol_2.acv"));
                filters.add(FilterAssetLoader.createBlendColor(1208420126, ExclusionBlendFilter.class));
                filters.add(new VibranceFilter(0.08f));
                filters.add(new BVolFilter());
                filter = new FilterChain(filters);
                break;
            case FILM_CARINA:
                // CARINA, CLASSIC_BLUE, COOL_BREEZE, COOLER and CP_12 each return a dedicated
                // class from loadDat given an .acv path, with no chain.
                filter = FilterAssetLoader.loadDat(context, "filter/Film/carina.acv", CarinaFilter.class);
                break;
            case FILM_CLASSIC_BLUE:
                filter = FilterAssetLoader.loadDat(context, "filter/Film/classic_blue.acv", ClassicBlueFilter.class);
                break;
            case FILM_COOL_BREEZE:
                filter = FilterAssetLoader.loadDat(context, "filter/Film/cool_breeze.acv", CoolBreezeFilter.class);
                break;
            case FILM_COOLER:
                filter = FilterAssetLoader.loadDat(context, "filter/Film/cooler.acv", CoolerFilter.class);
                break;
            case FILM_CP_12:
                filter = FilterAssetLoader.loadDat(context, "filter/Film/cp_12.acv", CpFilter.class);
                break;
            case FILM_FREE_SPIRIT:
                // The dat-loaded FreeSpiritFilter starts the chain, followed by a curve, a split
                // tone with midtones (-0.035, 0, 0.02) and highlights (0.015, 0, -0.085), and a
                // third curve.
                filters.add(FilterAssetLoader.loadDat(context, "filter/Film/free_spirit_1.acv", FreeSpiritFilter.class));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/free_spirit_2.acv"));
                midColor[0] = -0.035f;
                midColor[2] = 0.02f;
                highColor[0] = 0.015f;
                highColor[2] = -0.085f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/free_spirit_3.acv"));
                filter = new FilterChain(filters);
                break;
            case FILM_GREY_LIGHT:
                // Exclusion and darken colour blends, the curve, a split tone with midtones
                // (0.035, -0.05, -0.08), and an overlay colour blend at the end.
                filters.add(FilterAssetLoader.createBlendColor(436247807, ExclusionBlendFilter.class));
                filters.add(FilterAssetLoader.createBlendColor(872403601, DarkenBlendFilter.class));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/grey_light.acv"));
                midColor[0] = 0.035f;
                midColor[1] = -0.05f;
                midColor[2] = -0.08f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.createBlendColor(-1027423550, OverlayBlendFilter.class));

                filter = new FilterChain(filters);
                break;
            case FILM_LUST:
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/Film/lust_1.acv"));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/lust_2.acv"));
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/Film/lust_3.acv", PaperTextureFilter.class));
                filter = new FilterChain(filters);
                break;
            // Sea colours: blue-green shadows and midtones, a little less saturation.
            case FILM_MARINE:
                filters.add(new SplitToneFilter(new float[]{-0.1f, 0.02f, 0.12f},
                        new float[]{-0.05f, 0.03f, 0.05f},
                        new float[]{0f, 0.02f, 0.02f}));
                filters.add(new SaturationFilter(0.9f));
                filter = new FilterChain(filters);
                break;
            // Lifted blacks under a warm pink multiply.
            case FILM_NASHVILLE:
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 1.1f, 1.0f, 0.1f, 1.0f);
                filters.add(hslFilter);
                // The alpha byte 0x40 is 64 out of 255, about 25% in the ARGB int.
                filters.add(FilterAssetLoader.createBlendColor(0x40F6DAAE, MultiplyBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            case FILM_PAPRIKA:
                filter = new PaprikaFilter();
                break;
            case FILM_PREMIUM_6:
                filter = FilterAssetLoader.loadCurve(context, "filter/Film/premium_6.acv");
                break;
            case FILM_PREMIUM_19:
                // Per-channel HSL with five values each, then a split tone in which midColor[1] =
                // 0.025 is the only non-zero slot.
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.0f, 1.0f, 1.0f, 0.22745098f, 0.91764706f);
                hslFilter.setGreenLevels(0.0f, 1.0f, 1.0f, 0.03137255f, 0.9019608f);
                hslFilter.setBlueLevels(0.0f, 1.0f, 1.0f, 0.31764707f, 0.7490196f);
                filters.add(hslFilter);
                midColor[1] = 0.025f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filter = new FilterChain(filters);
                break;
            case FILM_PREMIUM_31:
                filter = new PremiumFilter31();
                break;
            case FILM_PRO_7:
                // Contrast 1.15, saturation 1.1 and the default edge vignette, with no asset
                // loaded.
                filters.add(new ContrastFilter(1.15f));
                filters.add(new SaturationFilter(1.1f));
                filters.add(new VignetteEdgeFilter());
                filter = new FilterChain(filters);
                break;
            case FILM_RENDEZVOUS:
                // RendezvousFilter first, then two curves, a split tone with midtones (-0.045,
                // 0.005, 0) and highlights (-0.06, 0.035, 0), and a loadCurveAlt curve last.
                filters.add(new RendezvousFilter());
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/rendezvous_1.acv"));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/rendezvous_2.acv"));
                midColor[0] = -0.045f;
                midColor[1] = 0.005f;
                highColor[0] = -0.06f;
                highColor[1] = 0.035f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.loadCurveAlt(context, "filter/Film/rendezvous_3.acv"));
                filter = new FilterChain(filters);
                break;
            case FILM_18:
                filter = FilterAssetLoader.loadDat(context, "filter/Film/18.acv", Film18Filter.class);
                break;
            case FILM_NIGHT_FATE_2:
                // Saturation 0.45, the curve, and a split tone with midtones (0.15, 0, -0.25).
                filters.add(new SaturationFilter(0.45f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/night_fate_2.acv"));
                midColor[0] = 0.15f;
                midColor[2] = -0.25f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filter = new FilterChain(filters);
                break;
            case FILM_NIGHT_FATE_6:
                // Three split tones reuse midColor, and its slot 1 is never set. The constructors
                // therefore see (-0.235, 0, 0), then (0.2, 0, 0.03), then (-0.105, 0, 0.11), with
                // shadows and highlights zero each time; only the first uses the byte overload.
                midColor[0] = -0.235f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor, (byte) 0));
                filters.add(new SaturationFilter(0.55f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/night_fate_6_1.acv"));
                filters.add(FilterAssetLoader.createBlendColor(-15855326, DifferenceBlendFilter.class));
                filters.add(FilterAssetLoader.createBlendColor(-2059065023, ExclusionBlendFilter.class));
                midColor[0] = 0.2f;
                midColor[2] = 0.03f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/night_fate_6_2.acv"));
                midColor[0] = -0.105f;
                midColor[2] = 0.11f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filter = new FilterChain(filters);
                break;
            case FILM_NIGHT_FATE_3:
                filters.add(new SaturationFilter(1.3f));
                filters.add(FilterAssetLoader.createBlendColor(1505957186, LightenBlendFilter.class));
                midColor[0] = -0.185f;
                midColor[2] = 0.22f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                // NightFate3Filter is written with its full package name because it is not
                // imported. It sits between a split tone with midtones (-0.185, 0, 0.22) and the
                // first of two curves.
                filters.add(new com.solmelin.lib.filter.gpu.film.NightFate3Filter());
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/night_fate_3_1.acv"));
                filters.add(FilterAssetLoader.createBlendColor(536857607, NormalBlendFilter.class));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/night_fate_3_2.acv"));
                filter = new FilterChain(filters);
                break;
            case FILM_TONING_EVOLUTION:
                // All nine slots are filled before the single split tone, so none of them stays at
                // zero; the curve follows.
                midColor[0] = 0.045f;
                midColor[1] = -0.085f;
                midColor[2] = -0.115f;
                shadowColor[0] = -0.035f;
                shadowColor[1] = -0.03f;
                shadowColor[2] = -0.005f;
                highColor[0] = -0.035f;
                highColor[1] = -0.055f;
                highColor[2] = -0.155f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/toning_evolution.acv"));
                filter = new FilterChain(filters);
                break;
            case FILM_TONING_HAZARD:
                // Same shape as TONING_EVOLUTION with its own nine values: the split tone comes
                // before the curve.
                midColor[0] = -0.015f;
                midColor[1] = 0.13f;
                midColor[2] = -0.045f;
                shadowColor[0] = 0.02f;
                shadowColor[1] = -0.005f;
                shadowColor[2] = 0.05f;
                highColor[0] = -0.115f;
                highColor[1] = 0.07f;
                highColor[2] = 0.045f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/toning_hazard.acv"));
                filter = new FilterChain(filters);
                break;
            case FILM_TONING_RUST:
                // A hue colour blend comes first, before any tone step.
                filters.add(FilterAssetLoader.createBlendColor(-37888, HueBlendFilter.class));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.043137256f, 1.0f, 1.0f, 0.039215688f, 1.0f);
                filters.add(hslFilter);
                hslFilter.setRedLevels(0.039215688f, 1.0f, 1.0f, 0.08627451f, 0.9607843f);
                hslFilter.setGreenLevels(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                hslFilter.setBlueLevels(0.0f, 1.0f, 1.0f, 0.015686275f, 0.96862745f);
                filters.add(hslFilter);
                midColor[0] = -0.07f;
                midColor[1] = -0.015f;
                shadowColor[0] = -0.04f;
                shadowColor[1] = -0.015f;
                highColor[0] = -0.04f;
                highColor[1] = 0.005f;
                // The split tone sees shadows (-0.04, -0.015, 0), midtones (-0.07, -0.015, 0) and
                // highlights (-0.04, 0.005, 0); slot 2 of each array stays zero.
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filter = new FilterChain(filters);
                break;
            case FILM_TONING_URBAN_CRIMINAL:
                // Eight of the nine slots are set; highColor[0] stays 0, so the highlights are (0,
                // 0.025, -0.095).
                midColor[0] = -0.185f;
                midColor[1] = 0.04f;
                midColor[2] = 0.015f;
                shadowColor[0] = -0.045f;
                shadowColor[1] = -0.07f;
                shadowColor[2] = 0.01f;
                highColor[1] = 0.025f;
                highColor[2] = -0.095f;
                filters.add(new com.solmelin.lib.filter.gpu.tone.SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/toning_urban_criminal.acv"));
                filter = new FilterChain(filters);
                break;
            case FILM_VINTAGE_MADE_SIMPLE:
                // HSL levels, two curves, and a normal-blend colour at the end.
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.05882353f, 1.27f, 1.0f);
                filters.add(hslFilter);
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/vintage_made_simple_1.acv"));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/vintage_made_simple_2.acv"));
                filters.add(FilterAssetLoader.createBlendColor(449676912, NormalBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            case FILM_WARM_TONES:
                // Curve, per-channel HSL, brightness 0.04, and last a split tone with all nine
                // slots set.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/Film/warm_tones.acv"));
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.0f, 1.14f, 1.0f);
                hslFilter.setGreenLevels(0.0f, 1.1f, 1.0f);
                hslFilter.setBlueLevels(0.0f, 0.84f, 1.0f);
                filters.add(hslFilter);
                filters.add(new BrightnessFilter(0.04f));
                midColor[0] = 0.05f;
                midColor[1] = 0.01f;
                midColor[2] = -0.01f;
                shadowColor[0] = -0.015f;
                shadowColor[1] = 0.01f;
                shadowColor[2] = -0.03f;
                highColor[0] = 0.04f;
                highColor[1] = -0.01f;
                highColor[2] = -0.05f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filter = new FilterChain(filters);
                break;
            case FOOD_ADJUST_TONE_COOL_SHADOWS:
                // Several FOOD_ cases return a dedicated class or a single adjustment.
                // BRIGHTEN_MIDTONES and CONTRAST_HIGH_KEY cast filter to HslAdjustFilter to call
                // setLevels, as SWEET_MORNING_GLOW does.
                filter = new ToneCoolShadowsFilter();
                break;
            case FOOD_BRIGHTEN_MIDTONES:
                filter = new HslAdjustFilter();
                ((HslAdjustFilter) filter).setLevels(0.019607844f, 1.18f, 0.9882353f);
                break;
            case FOOD_CALI:
                filter = new CaliFilter();
                break;
            case FOOD_CONTRAST_HIGH_KEY:
                filter = new HslAdjustFilter();
                ((HslAdjustFilter) filter).setLevels(0.11764706f, 1.28f, 0.9254902f);
                break;
            // Brighter and sweeter, with a pink soft light.
            case FOOD_CUPCAKE:
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new SaturationFilter(1.15f));
                // The alpha byte 0x33 is 51 out of 255, about 20% in the ARGB int.
                filters.add(FilterAssetLoader.createBlendColor(0x33FFC0CB, SoftLightBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            // A custard-yellow soft light over slightly warmer light.
            case FOOD_CUSTARD:
                filters.add(new WhiteBalanceFilter(5600f, 0f));
                filters.add(FilterAssetLoader.createBlendColor(0x33FFE4A0, SoftLightBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            case FOOD_DETAILS_PAINT_IN_SATURATION:
                filter = new SaturationFilter(1.3f);
                break;
            case FOOD_FIRST_CLASS:
                // Two curves bracket screen and multiply colour blends and the split tone. After
                // the second curve come an exclusion blend, brightness 0.05 and contrast 1.08.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/food/first_class_1.acv"));
                filters.add(FilterAssetLoader.createBlendColor(450154641, ScreenBlendFilter.class));
                filters.add(FilterAssetLoader.createBlendColor(452971520, MultiplyBlendFilter.class));
                midColor[2] = 0.095f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/food/first_class_2.acv"));
                filters.add(FilterAssetLoader.createBlendColor(1110847565, ExclusionBlendFilter.class));
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new ContrastFilter(1.08f));
                filter = new FilterChain(filters);
                break;
            case FOOD_GEMMA:
                // After the curve and saturation 1.22, the split tone gets shadows (-0.12, 0.045,
                // 0.105), midtones (-0.085, -0.01, 0.08) and highlights (0, 0, -0.06). Soft light,
                // exposure -0.06 and a second curve follow.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/food/gemma_1.acv"));
                filters.add(new SaturationFilter(1.22f));
                midColor[0] = -0.085f;
                midColor[1] = -0.01f;
                midColor[2] = 0.08f;
                shadowColor[0] = -0.12f;
                shadowColor[1] = 0.045f;
                shadowColor[2] = 0.105f;
                highColor[2] = -0.06f;
                filters.add(new SplitToneFilter(shadowColor, midColor, highColor));
                filters.add(FilterAssetLoader.createBlendColor(-3170897, SoftLightBlendFilter.class));
                filters.add(new ExposureFilter(-0.06f));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/food/gemma_2.acv"));
                filter = new FilterChain(filters);
                break;
            case FOOD_ICE:
                filter = new IceFilter();
                break;
            case FOOD_ICE_COLD:
                // Across the FOOD_ cases the two-argument WhiteBalanceFilter gets 4200 here, 5600
                // for CUSTARD, 5800 for PASTA and 6200 for WARM_SHARP, each with 0 as the second
                // argument.
                filters.add(new WhiteBalanceFilter(4200f, 0f));
                filters.add(new ContrastFilter(1.1f));
                filters.add(new BrightnessFilter(0.04f));
                filter = new FilterChain(filters);
                break;
            case FOOD_LUCIANA:
                // Curve, difference colour blend, second curve, then soft-light and screen colour
                // blends.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/food/luciana_1.acv"));
                filters.add(FilterAssetLoader.createBlendColor(444612473, DifferenceBlendFilter.class));
                filters.add(FilterAssetLoader.loadCurve(context, "filter/food/luciana_2.acv"));
                filters.add(FilterAssetLoader.createBlendColor(729739007, SoftLightBlendFilter.class));
                filters.add(FilterAssetLoader.createBlendColor(906761779, ScreenBlendFilter.class));
                filter = new FilterChain(filters);
                break;
            case FOOD_ORTON:
                // Curve, brightness 0.12, then an HSL step that sets red and blue only.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/food/orton.acv"));
                filters.add(new BrightnessFilter(0.12f));
                hslFilter = new HslAdjustFilter();
                hslFilter.setRedLevels(0.078431375f, 0.91f, 0.94509804f);
                hslFilter.setBlueLevels(0.0f, 0.94f, 1.0f);
                filters.add(hslFilter);
                filter = new FilterChain(filters);
                break;
            case FOOD_PASTA:
                filters.add(new WhiteBalanceFilter(5800f, 0f));
                filters.add(new SaturationFilter(1.2f));
                filters.add(new ContrastFilter(1.05f));
                filter = new FilterChain(filters);
                break;
            case FOOD_PRETTY_PEEPERS:
                // Three plain adjustments, brightness 0.04, contrast 1.41 and saturation 1.3, with
                // no asset.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(new ContrastFilter(1.41f));
                filters.add(new SaturationFilter(1.3f));
                filter = new FilterChain(filters);
                break;
            case FOOD_RESTORE_COLOR:
                // Curve, HSL levels and saturation 1.3.
                filters.add(FilterAssetLoader.loadCurve(context, "filter/food/restore_color.acv"));
                hslFilter = new HslAdjustFilter();
                hslFilter.setLevels(0.0f, 1.1f, 1.0f);
                filters.add(hslFilter);
                filters.add(new SaturationFilter(1.3f));
                filter = new FilterChain(filters);
                break;
            case FOOD_WARM_SHARP:
                filters.add(new WhiteBalanceFilter(6200f, 0f));
                filters.add(new SharpenFilter(0.4f));
                filter = new FilterChain(filters);
                break;
            case LS_ROMANCE:
                // The LS_ cases each return one curve directly. The number at the front of each
                // asset name, such as 6 in 6romance.acv, is part of the name and is not an index
                // used by this method.
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/6romance.acv");
                break;
            case LS_MEMORY:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/1memory.acv");
                break;
            case LS_PINK:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/3pink.acv");
                break;
            case LS_CHOCOLATE:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/4chocolate.acv");
                break;
            case LS_PRINCESS:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/8princess.acv");
                break;
            case LS_ICE:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/15ice.acv");
                break;
            case LS_SUNSHINE:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/17sunshine.acv");
                break;
            case LS_BABY:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/18baby.acv");
                break;
            case LS_LOVE:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/21love.acv");
                break;
            case LS_ANGEL:
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/11angel.acv");
                break;
            // FV1 to FV23 load aN.acv from filter/curve, a different folder from the filter/aN.acv
            // assets of F1 to F49. FV1 and F1 therefore read different assets despite sharing a
            // name.
            case FV1:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a1.acv");
                break;
            case FV2:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a2.acv");
                break;
            case FV3:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a3.acv");
                break;
            case FV4:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a4.acv");
                break;
            case FV5:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a5.acv");
                break;
            case FV6:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a6.acv");
                break;
            case FV7:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a7.acv");
                break;
            case FV8:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a8.acv");
                break;
            case FV9:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a9.acv");
                break;
            case FV10:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a10.acv");
                break;
            case FV11:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a11.acv");
                break;
            case FV12:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a12.acv");
                break;
            case FV13:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a13.acv");
                break;
            case FV14:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a14.acv");
                break;
            case FV15:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a15.acv");
                break;
            case FV16:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a16.acv");
                break;
            case FV17:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a17.acv");
                break;
            case FV18:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a18.acv");
                break;
            case FV19:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a19.acv");
                break;
            case FV20:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a20.acv");
                break;
            case FV21:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a21.acv");
                break;
            case FV22:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a22.acv");
                break;
            case FV23:
                filter = FilterAssetLoader.loadCurve(context, "filter/curve/a23.acv");

                break;
            case SIP_LIGHT:
                // The SIP_ cases screen-blend one PNG from filter/sip, using the same class-first
                // loadAsset overload as the OLD_BK cases.
                filters.add(FilterAssetLoader.loadAsset(context,  ScreenBlendFilter.class, "filter/sip/Light.png"));
                filter = new FilterChain(filters);
                break;
            case SIP_WARM:
                filters.add(FilterAssetLoader.loadAsset(context,  ScreenBlendFilter.class, "filter/sip/Warm.png"));
                filter = new FilterChain(filters);
                break;
            case SIP_DAZZLE:
                filters.add(FilterAssetLoader.loadAsset(context,  ScreenBlendFilter.class, "filter/sip/Dazzle.png"));
                filter = new FilterChain(filters);
                break;
            case SIP_FLARE:
                filters.add(FilterAssetLoader.loadAsset(context,  ScreenBlendFilter.class, "filter/sip/Flare.png"));
                filter = new FilterChain(filters);
                break;
            case LS_CHOCOLATES:
                // Reads chocolates.acv, a different asset from LS_CHOCOLATE's 4chocolate.acv.
                filter = FilterAssetLoader.loadCurve(context, "filter/ls/chocolates.acv");
                break;
            case IS_H9:
                // The IS_ cases screen-blend PNGs from filter/ls: the H cases read halo images and
                // the L cases read leak images.
                filters.add(FilterAssetLoader.loadAsset(context,  ScreenBlendFilter.class, "filter/ls/halo_9.png"));
                filter = new FilterChain(filters);
                break;
            case IS_H12:
                filters.add(FilterAssetLoader.loadAsset(context,  ScreenBlendFilter.class, "filter/ls/halo_12.png"));
                filter = new FilterChain(filters);
                break;
            case IS_L10:
                filters.add(FilterAssetLoader.loadAsset(context,  ScreenBlendFilter.class, "filter/ls/leak_12.png"));
                filter = new FilterChain(filters);
                break;
            case IS_L12:
                filters.add(FilterAssetLoader.loadAsset(context,  ScreenBlendFilter.class, "filter/ls/leak_14.png"));
                filter = new FilterChain(filters);
                break;
            default:
                // Reached by any GPUFilterType constant without a case above, including any added
                // to the enum later. A new constant therefore needs a matching case here, or this
                // call fails at run time rather than at compile time.
                throw new IllegalStateException("No filter of that type!");
        }
        // Every path that does not throw assigns filter exactly once, so the returned object is
        // the one built by the matched case.
        return filter;
    }


}
