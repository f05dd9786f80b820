/*
 * Deals out a fixed pool of twenty int values in shuffled order. No value repeats until all twenty
 * have been used, and then the whole pool is reshuffled. Each returned value moves from colors
 * onto recycle.
 */
package shri.life.nidhi.common.helpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.Stack;

public class RandomColors
{
    public Stack<Integer> colors = new Stack<Integer>();
    public Stack<Integer> recycle = new Stack<Integer>();

    public RandomColors()
    {
        recycle.addAll(Arrays.asList(-769226, -1499549, -6543440, -10011977, -12627531, -14575885, -16537100,
                -16728876, -16738680, -11751600, -7617718, -3285959,
                -5317, -16121, -26624, -43230, -8825528, -6381922,
                -10453621, -13421773));
    }

    public int getColor()
    {
        // Refills only when colors is exhausted, so every full cycle passes before any repeat.
        if(colors.size() == 0)
        {
            while (!recycle.isEmpty()) colors.push(recycle.pop());
            // Shuffling after the refill gives each new cycle a fresh order.
            Collections.shuffle(colors);
        }

        Integer c = colors.pop(); recycle.push(c);

        return c;
    }
}
