/*
 * Checks TranslateCH.getText and its helpers. getText replaces the game name with the app label
 * and logs its input and result under "GameApp". It then tries phrases in order, and the first
 * match wins. Some inputs map to a fixed text. Text that matches nothing is stripped of tags, $
 * and runs of whitespace, reduced by its numbers, and then matched exactly.
 */
package com.game.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslateCHTest {
    @Test
    public void getTextPutsAppLabelForGameNameAndLogsWhatItGetsAndGives() {
        // The activity is set up first, so the label that replaces the game name is the app's
        // label.
        Robolectric.setupActivity(GameActivity.class);
        assertEquals("游戏 x", TranslateCH.getText("Worldbox x"));
        // The whole "Super WorldBox" is replaced, not only the word.
        assertEquals("Welcome 游戏", TranslateCH.getText("Welcome Super WorldBox"));
        TranslateCH.getText("<b>NAME</b>");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GameApp");
        // Input and result are logged as two consecutive messages, each prefixed "GameApp ".
        assertEquals("GameApp <b>NAME</b>", logs.get(logs.size() - 2).msg);
        assertEquals("GameApp 请输入名字", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void firstMatchingPhraseWinsAndSomeTagsBecomeFixedTexts() {
        // Only "android" is replaced; the rest of the text is kept.
        assertEquals("安卓 Create Tiles", TranslateCH.getText("android Create Tiles"));
        assertEquals("Build JIM", TranslateCH.getText("Build/PC JIM"));
        // These two unrelated inputs give the same fixed text.
        assertEquals("祝你游戏愉快！", TranslateCH.getText("新版本更新"));
        assertEquals("祝你游戏愉快！", TranslateCH.getText("Report a BUG"));
        // The whole text, number included, becomes one phrase.
        assertEquals("幽灵地球", TranslateCH.getText("Ghost Earth 2"));
        // This input comes back exactly as given, $ and number included, unlike the cleaning shown
        // at 408.
        assertEquals("$NadymNNNMMM 3", TranslateCH.getText("$NadymNNNMMM 3"));
    }

    @Test
    public void unmatchedTextIsCleanedThenReducedByNumbersThenMatchedExactly() {
        // Tags and the $ are removed, and a newline with the spaces after it collapses to one
        // space.
        assertEquals("Hello World", TranslateCH.getText("<color=red>$Hello</color> \n    World"));
        assertEquals("第7关已完成！", TranslateCH.getText("<b>Finish Level 7</b>"));
        // The text has numbers but is not the level-finished form, so only its digits remain: 1
        // and 12 give "112".
        assertEquals("112", TranslateCH.getText("Level 1 of 12"));
        // The trailing newline is trimmed before the exact match.
        assertEquals("悲伤的记忆", TranslateCH.getText("Memory of Sadness\n"));
        // The "!" prevents the exact match, so the text is returned unchanged.
        assertEquals("Memory of Sadness!", TranslateCH.getText("Memory of Sadness!"));
    }

    @Test
    public void textHelpers() {
        // Tags, Latin letters, '-' and '$' are dropped, and the Chinese is kept.
        assertEquals("中文", TranslateCH.removeEn("<b>abc</b>中-文$"));
        assertFalse(TranslateCH.isENChar("abc"));
        assertTrue(TranslateCH.isENChar("abc中文"));
        // As these cases show, isENChar is true once any character other than a Latin letter
        // appears.
        assertTrue(TranslateCH.isENChar("中文 123"));
        assertTrue(TranslateCH.isNumber("ab1c"));
        assertFalse(TranslateCH.isNumber("abc"));
        assertEquals("第3关已完成！", TranslateCH.replaceHasNumber("Finish Level 3"));
        // With the words in another order the level template does not apply, and only the digit is
        // kept.
        assertEquals("3", TranslateCH.replaceHasNumber("Finish 3 Level"));
    }
}
