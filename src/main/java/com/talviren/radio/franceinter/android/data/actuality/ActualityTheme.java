/*
 * Enumerates news themes, each tied to two string identifiers held as oldThemeId and themeId and
 * exposed through final getters. The identifiers are fixed when each constant is declared and
 * never change afterwards. Either identifier may be null. Fifteen constants, among them JUSTICE,
 * ROCK and DANCE, have no themeId, and WE_LIKE_IT_WE_TELL_ABOUT_IT is the only constant with no
 * oldThemeId. Callers must null-check whichever getter they use.
 */
package com.talviren.radio.franceinter.android.data.actuality;

public enum ActualityTheme {
    INFO("b14ae358-460b-493a-a7c6-e9ffc23d3d11", "cd07ffad-cb10-4f6b-9020-2668d539fa89"),
    POLITIC("b1e5b831-2571-485a-a81c-2df9af3910c1", "f15e4e03-0f8d-4d43-abaf-e1d6a9b98ea6"),
    SOCIETY("f7bea1b6-cdcb-4d69-83c0-b38a9547f92b", "ef694d8a-2ca2-4d45-bcb2-cc87cebbff8d"),
    /**
     * Declared with a null second argument, so getThemeId() returns null for this theme.
     */
    JUSTICE("d5eb2b49-2da9-4efa-b66d-fd595510506c", null),
    ECONOMY("01ff74ee-ffed-4167-bf93-a2b21ea63695", "7f65fb6c-dfa6-46ce-a8ef-4eec0bf31ee2"),
    WORLD("c82c64ca-e8d1-44fc-9ebc-8cc523690428", "21c946c9-d1d3-4d9e-b5bc-58725878d9ed"),
    SPORT("dac8b85a-ae5c-4dc2-abd4-b528a79bcbb4", "0791a9e4-4c72-44ec-84ef-12eddc039740"),
    CULTURE("118807db-548c-4ae7-8188-ca738199b388", null),
    CINEMA("02b8a860-c92a-4aec-9f01-2c1946617da9", "12272fb6-b9c6-460f-8828-b262bebf1f2a"),
    THEATER("b6dabc14-05b4-4e79-83a0-84f32d87e92b", "dc722a26-273e-4ab9-8dcc-ca5d1acfd945"),
    BOOKS("d3de62a0-3e4f-47c0-9286-6b7949dab9da", "f64053b0-bc93-4276-9c54-a6a7e4ed901f"),
    HISTORY("6b5b98cc-f2f8-4d44-b9c7-e982d303c15d", null),
    IDEAS("59535298-8c47-4091-8fe9-a532ccb3215a", null),
    SCIENCE("8c42f31c-eb26-4fad-be93-124161dafeca", "d22da8d8-f95c-49a6-b107-edcbebacd84a"),
    HUMOR("2da80ecc-f6f6-42cf-bfb3-0069fe88a17c", "8993e1ce-8ab4-41fb-acb2-c4bae779b944"),
    ENVIRONMENT("cd20f494-988f-4b15-820e-bc9d6da5a4a4", "25bced2b-e4a8-405c-986a-e0bd5a3fe54f"),
    MUSIC_NEWS("141ac300-9877-4c98-ae15-681c40020395", "c495dd3c-4a42-4ac9-bcde-78c325bef412"),
    WORLD_MUSIC("9c6c8a18-426d-4a61-94c5-9aeb0325e937", null),
    URBAN_MUSIC("ceea4d7a-5a76-40f2-b1b5-bd8bf4401860", null),
    ROCK("a5e7f5ed-0e71-47d9-9beb-47bed35bdb07", null),
    SOUL("46393f79-45df-4008-aa69-f657d4a6e4c1", null),
    FRENCH_SONG("2f290c3d-72b4-473a-95e1-e425b7081d1e", null),
    ELECTRO("9312e0b7-c004-425c-93fc-8fd0e662cb24", null),
    PLAYLIST("053069cc-6745-4046-81c0-7bb9da629ad5", null),
    CONCERT("eeb7ecd4-51db-4e17-9e78-5211d28ebf06", null),
    MUSIC("b9698557-16fd-44ea-9548-e5af18f3e4e0", null),
    VISUAL_ART("fc4bc22e-353a-4c5a-8f2d-6bfa2337542b", null),
    DANCE("a7a10989-3b6e-456d-bd1a-763013f1034d", null),
    TV_SERIES("564703f3-1e47-4986-a584-c44070e3d373", "f0d64336-692e-40b5-96cf-03c89c01b5b8"),
    COMICS("99288efc-719e-4c14-8a93-e297f7ff0954", "15fd4dd1-5f50-4f0b-b286-17dd7ead694c"),
    VIDEO_GAMES("0e5d93f7-c687-48af-9b71-cdc6672fecaa", "ab97b305-dfdd-4cf3-8ab4-19dc0fcb78d3"),
    /**
     * The only constant with a null first argument: getOldThemeId() returns null here, while every
     * other constant has a non-null old id.
     */
    WE_LIKE_IT_WE_TELL_ABOUT_IT(null, "7239f247-7a79-4ffa-a62c-38d9d0292d5e");


    /**
     * Taken from the first constructor argument; non-null for every constant except
     * WE_LIKE_IT_WE_TELL_ABOUT_IT.
     */
    private final String oldThemeId;
    /**
     * Taken from the second constructor argument; null for the fifteen constants declared without
     * it.
     */
    private final String themeId;

    /**
     * The old id comes first and the current id second. Swapping them in a declaration would
     * silently exchange what the two getters return.
     */
    ActualityTheme(String oldThemeId, String themeId) {
        this.oldThemeId = oldThemeId;
        this.themeId = themeId;
    }

    /**
     * Returns null only for WE_LIKE_IT_WE_TELL_ABOUT_IT.
     */
    public final String getOldThemeId() {
        return oldThemeId;
    }

    /**
     * Returns null for constants such as CULTURE, MUSIC or CONCERT, whose second argument is null.
     */
    public final String getThemeId() {
        return themeId;
    }
}
