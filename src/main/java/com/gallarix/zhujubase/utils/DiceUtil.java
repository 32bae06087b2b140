/*
 * Maps dice faces 1 to 6 to drawable ids, rolls a random face and returns a fixed text label for
 * dice messages.
 */
package com.gallarix.zhujubase.utils;

import com.gallarix.zhujubase.R;

import java.util.Random;

public class DiceUtil {
    private static final int[] DRAWABLE_ID = new int[]{
            R.drawable.game_dice_1,
            R.drawable.game_dice_2,
            R.drawable.game_dice_3,
            R.drawable.game_dice_4,
            R.drawable.game_dice_5,
            R.drawable.game_dice_6,
    };

    public static int getDrawableId(int index) {
        // Shifts the 1-based face to a 0-based index, so 1 gives game_dice_1, while 0 or 7 gives
        // -1.
        index = index - 1;
        if (index < 0 || index >= DRAWABLE_ID.length) {
            return -1;
        }
        return DRAWABLE_ID[index];
    }

    public static int getRandomResult() {
        Random random = new Random();
        // nextInt(6) yields 0 to 5, so the result is 1 to 6.
        int result = random.nextInt(6) + 1;
        return result;
    }

    public static String getShaiZiLabel() {
        return "[摇骰子]";
    }
}
