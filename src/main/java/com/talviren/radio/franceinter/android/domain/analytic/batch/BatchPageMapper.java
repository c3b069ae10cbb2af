/*
 * Converts an ActualitySection into the BatchPage used for page-visit events, and returns null
 * when no page matches the section.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import com.talviren.radio.franceinter.android.data.batch.BatchPage;
import com.talviren.radio.franceinter.android.domain.actuality.enums.ActualitySection;

import javax.inject.Inject;

public final class BatchPageMapper
{
    public static final int $stable = 0;
    @Inject
    public BatchPageMapper()
    {
    }

    /**
     * A null section returns null before the switch, so the switch never sees null. INFO, HUMOR,
     * MUSIC and CULTURE map to the BatchPage of the same name; for example, MUSIC gives
     * BatchPage.MUSIC. Any other section falls to default and also yields null, so callers must
     * handle a null result.
     */
    public final BatchPage toBatchPage( ActualitySection actualitySection )
    {
        return actualitySection == null ? null : switch( actualitySection )
        {
            case INFO ->  BatchPage.INFO;
            case HUMOR ->  BatchPage.HUMOR;
            case MUSIC ->  BatchPage.MUSIC;
            case CULTURE ->  BatchPage.CULTURE;
            default -> null;
        };
    }
}
