package app.ui;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function2;

public abstract class AppTheme {

    /**
     * The primary colour comes from the "cl_primary" palette key when the class loads.
     */
    public static final Colors lightColors = new Colors(
            ClockInThemeBrushes.colorOf("cl_primary"),
            ColorKt.d(4281794739L),
            ColorKt.d(4278442694L),
            ColorKt.d(4278442694L),
            ColorKt.d(4279374354L),
            ColorKt.d(4279374354L),
            ColorKt.d(4291782265L),
            Color.b,
            Color.b,
            Color.f,
            Color.f,
            Color.b,
            false
    );

    public static final Colors darkColors = ColorsKt.c(4094, ClockInThemeBrushes.colorOf("cl_primary"));

    /**
     * A true lightTheme selects lightColors, otherwise darkColors. Parameter flags use bits 1–3
     * (mask 14) for lightTheme and bits 4–6 (mask 112) for content.
     */
    public static final void ThemedContent(boolean lightTheme, Function2 content, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl;
        ComposerImpl impl = composer.g(804689208);
        if ((i & 14) == 0) {
            i2 = (impl.a(lightTheme) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= impl.y(content) ? 32 : 16;
        }
        // 91 masks both parameters' bits and bit 0. The result equals 18 only when both report
        // unchanged (2 | 16) and bit 0 is clear.
        if ((i2 & 91) == 18 && impl.h()) {
            impl.D();
            composerImpl = impl;
        } else {
            impl.m0();
            if ((i & 1) != 0 && !impl.Y()) {
                impl.D();
            }
            impl.T();
            composerImpl = impl;
            // Moves content's flags into the fourth-parameter slot. For example, 32 << 6 = 2048,
            // which falls inside 7168.
            MaterialThemeKt.a(lightTheme ? lightColors : darkColors, null, null, content, impl, (i2 << 6) & 7168);
        }
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            // Stores the same arguments and the caller's original i, so LambdaWrapper can repeat
            // this exact call.
            scope.d = new LambdaWrapper(lightTheme, content, i);
        }
    }
}
