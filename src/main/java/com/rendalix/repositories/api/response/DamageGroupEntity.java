package com.rendalix.repositories.api.response;

import com.rendalix.repositories.api.damage.DamageOldEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common interface for damage groups.
 */
public interface DamageGroupEntity extends GroupEntity {
    /**
     * May be null; the derived lists below treat null as empty.
     */
    @Nullable List<DamageOldEntity> getDamages();

    @Nullable List<DamageOldEntity> getDamagesToReview();

    @NotNull
    List<DamageOldEntity> getNotRepairedDamages();

    @NotNull
    List<DamageOldEntity> getOldDamages();

    @NotNull
    List<DamageOldEntity> getRepairedDamages();

    final class DefaultImpls {
        @NotNull
        public static List<DamageOldEntity> getNotRepairedDamages(@NotNull DamageGroupEntity entity) {
            List<DamageOldEntity> damages = entity.getDamages();
            if (damages == null) {
                damages = CollectionsKt.emptyList();
            }
            Collection tmpList = new ArrayList();
            for (Object t : damages) {
                DamageOldEntity element = (DamageOldEntity)t;
                if (!element.repaired) {
                    tmpList.add(t);
                }
            }
            return (List)tmpList;
        }

        @NotNull
        public static List<DamageOldEntity> getOldDamages(@NotNull DamageGroupEntity entity) {
            Iterable list = (Iterable)entity.getNotRepairedDamages();
            Collection tmpList = new ArrayList();
            for (Object t : list) {
                DamageOldEntity element = (DamageOldEntity)t;
                if (element.old) {
                    tmpList.add(t);
                }
            }
            return (List)tmpList;
        }

        @NotNull
        public static List<DamageOldEntity> getRepairedDamages(@NotNull DamageGroupEntity entity) {
            List<DamageOldEntity> damages = entity.getDamages();
            if (damages == null) {
                damages = CollectionsKt.emptyList();
            }
            Collection tmpList = new ArrayList();
            for (Object t : damages) {
                DamageOldEntity element = (DamageOldEntity)t;
                if (element.repaired) {
                    tmpList.add(t);
                }
            }
            return (List)tmpList;
        }
    }
}
