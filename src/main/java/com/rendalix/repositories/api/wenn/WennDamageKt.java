package com.rendalix.repositories.api.wenn;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class WennDamageKt {
    /**
     * Picks CurrentPass or Previous with equal chance from Random.Default, so results are not
     * repeatable between runs.
     */
    public static final WennDamage.Type wennRandomType() {
        List list = CollectionsKt.listOf(new WennDamage.Type[]{WennDamage.Type.CurrentPass.INSTANCE, WennDamage.Type.Previous.INSTANCE});
        Collection types = (Collection)list;
        return (WennDamage.Type)CollectionsKt.random(types, (Random)Random.Default);
    }
}
