/*
 * An androidx.startup initializer whose create step passes the supplied context to
 * AudienceNetworkAds.initialize. It returns Unit and depends on no other initializer.
 */
package com.takusemba.pokeroddscalculator.data.ads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import java.util.List;

import androidx.startup.Initializer;

import kotlin.Unit;

import kotlin.collections.EmptyList;

/**
 * Initialization of Audience Network ads.
 */
public final class AudienceNetworkInitializer implements Initializer {

    @Override
    public Object create(Context context) {
        AudienceNetworkAds.initialize(context);
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return EmptyList.INSTANCE;
    }
}
