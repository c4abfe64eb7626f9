/*
 * Composes RemovedScreenContent with a fixed sample child seat and a do-nothing callback. The
 * sample is a ChildSeatResponse with id 98765 in REMOVED status, two sites of two clients each,
 * and two cleaning codes, converted with toChildSeatInfoModel before it is passed on. The boxed
 * invoke unwraps the Integer and forwards to the int overload. That overload either composes the
 * content or skips the whole group, depending on the change flags and the composer. The shared
 * INSTANCE is what the ComposableSingletons holder wraps into a composable lambda.
 */
package com.rendalix.fragments.childseats.removed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.fragments.childseats.ChildSeatResponseToInfoKt;
import com.rendalix.repositories.api.response.childseat.ChildSeatModel;
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse;
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus;
import com.rendalix.repositories.api.response.childseat.CleaningCode;
import com.rendalix.repositories.api.response.childseat.Client;
import com.rendalix.repositories.api.response.childseat.Options;
import com.rendalix.repositories.api.response.childseat.Site;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$RemovedScreenKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$RemovedScreenKt$1 INSTANCE = new ComposableSingletons$RemovedScreenKt$1();

    public ComposableSingletons$RemovedScreenKt$1() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer reports that
        // skipping is allowed; any other flag value, or a composer that is not skipping, runs the
        // body.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            $composer.startReplaceGroup(-1867315710);
            // No-op callback, remembered across recompositions
            Object value = $composer.rememberedValue();
            // The Empty sentinel appears only the first time this slot is read, so the lambda is
            // built once and stored; later recompositions pass the same callback instance.
            if (value == Composer.Companion.getEmpty()) {
                value = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletons$RemovedScreenKt$1.invoke$lambda$1$lambda$0();
                    }
                };
                $composer.updateRememberedValue(value);
            }
            $composer.endReplaceGroup();
            // The trailing 6 is the $changed value handed to RemovedScreenContent; the response is
            // converted to the info model inline on each composition of this body.
            RemovedScreenKt.RemovedScreenContent((Function0) value, ChildSeatResponseToInfoKt.toChildSeatInfoModel(new ChildSeatResponse(98765L, "XYZ987", "front-facing", new ChildSeatModel(123, "SafeSeat"), "CompanyABC", null, ChildSeatStatus.REMOVED, "LocationABC", "2021-07-21T09:51:26.131518Z", new Options(CollectionsKt.listOf(new Site[]{new Site(1, "Site1", CollectionsKt.listOf(new Client[]{new Client(1, "Client1"), new Client(2, "Client2")})), new Site(2, "Site2", CollectionsKt.listOf(new Client[]{new Client(3, "Client3"), new Client(4, "Client4")}))}), CollectionsKt.listOf(new CleaningCode[]{new CleaningCode(1, "Code1"), new CleaningCode(2, "Code2")})), false, true, false, false, false, null, 32768, null)), $composer, 6);
            // Returning here keeps skipToGroupEnd on the skip branch only; calling it after
            // composing would be out of order for the composer.
            return;
        }
        $composer.skipToGroupEnd();
    }

    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }
}
