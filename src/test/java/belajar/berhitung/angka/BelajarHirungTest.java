/*
 * Drives the drill screen for each game and checks what a tap shows and scores. Every test reaches
 * BelajarHirung through drill(), which clicks a menu button, then a level in the dialog if one is
 * given, and starts the intent the menu fired. Delays run on the paused main looper through
 * waitMillis, so the step to the next question happens at an exact time. Some tests set fields
 * such as answer, maxNumber or _questionNumber directly and call one method, to check its rule
 * alone.
 */
package belajar.berhitung.angka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BelajarHirungTest
{
	/**
	 * The four answer buttons. The order matters where a test picks a button other than the right
	 * one.
	 */
	private static final int[] CHOICES = { R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4 };

	/** From the launcher through the menu: a drill button, then a level where it asks for one. */
	private static BelajarHirung drill(int drillButton, int levelButton)
	{
		Dua dua = DuaTest.openMenu();
		App.click(dua, drillButton);
		// Zero skips the level dialog, for the games that start without one.
		if (levelButton != 0)
			dua.options.findViewById(levelButton).performClick();
		return (BelajarHirung) App.start(App.started(dua));
	}

	private static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int background(Activity activity, int id)
	{
		// Compares the resource id the background drawable was loaded from, so tests can match it
		// against R.drawable ids.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static void waitMillis(long millis)
	{
		// Moves the paused main looper's clock forward and runs what was posted to fall due by
		// then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The choice button showing this text. */
	private static Button choice(Activity activity, String shown)
	{
		for (int id : CHOICES)
			if (text(activity, id).equals(shown))
				return (Button) activity.findViewById(id);
		throw new AssertionError("no choice shows " + shown);
	}

	/** The result of the operands shown, "x" and "op y". */
	private static int shownResult(Activity drill)
	{
		int x = Integer.parseInt(text(drill, R.id.id1).trim());
		String[] second = text(drill, R.id.id2).split(" ");
		int y = Integer.parseInt(second[1]);
		// The second label reads the operator, then y. With id1 " 12" and id2 "- 4" this gives 8.
		// Any operator other than + or - is taken as multiplication.
		return second[0].equals("+") ? x + y : second[0].equals("-") ? x - y : x * y;
	}

	@Test
	public void arithmeticDrillsScoreRightTapsAndEchoWrongOnes()
	{
		int[] drills = { R.id.start_addition, R.id.start_subtraction, R.id.start_multiplication };
		int[] levels = { R.id.basic_option, R.id.advance_option, R.id.expert_option };
		for (int k = 0; k < drills.length; k++)
		{
			// Each drill gets a different level: addition basic, subtraction advanced,
			// multiplication expert.
			BelajarHirung drill = drill(drills[k], levels[k]);
			assertEquals("Q.1", text(drill, R.id.question));
			Button right = choice(drill, "" + shownResult(drill));
			// Picks answer2 when the right button is answer1, else answer1, so the wrong button is
			// never the right one.
			Button wrong = (Button) drill.findViewById(CHOICES[right.getId() == R.id.answer1 ? 1 : 0]);

			wrong.performClick();
			assertEquals(R.drawable.button_backgroud_wrong, background(drill, wrong.getId()));
			assertEquals(R.drawable.yellow_crying, background(drill, R.id.yellow_image));
			assertEquals(" " + wrong.getText(), text(drill, R.id.answer));
			assertEquals(Color.RED, ((TextView) drill.findViewById(R.id.answer)).getCurrentTextColor());

			right.performClick();
			assertEquals(R.drawable.button_backgroud_right, background(drill, right.getId()));
			assertEquals(R.drawable.yellow_smile, background(drill, R.id.yellow_image));
			// The next question comes after exactly 1500 ms. At 1499 ms it still reads Q.1, and
			// one more millisecond turns it to Q.2.
			waitMillis(1499);
			assertEquals("Q.1", text(drill, R.id.question));
			waitMillis(1);
			assertEquals("Q.2", text(drill, R.id.question));
			// Q.1 counts as answered but not right, since a wrong tap came first. A right first
			// tap on Q.2 then makes 1/2 and 50%.
			assertEquals("0/1", text(drill, R.id.score_tab));

			choice(drill, "" + shownResult(drill)).performClick();
			waitMillis(1500);
			assertEquals("1/2", text(drill, R.id.score_tab));
			assertEquals("50%", text(drill, R.id.rating_tab));
		}
	}

	@Test
	public void divisionScoresTheRightChoiceAndEchoesTappedWrongOnes()
	{
		BelajarHirung drill = drill(R.id.start_division, R.id.basic_option);
		drill.mn.setSeed(7);
		for (int question = 1; question <= 12; question++)
		{
			// value_1 shows the divisor followed by " )". With dividend 17 and divisor 5 the right
			// choice reads "Q:3 , R:2".
			int divisor = Integer.parseInt(text(drill, R.id.value_1).replace(" )", ""));
			int dividend = Integer.parseInt(text(drill, R.id.value_2).trim());
			Button right = choice(drill, "Q:" + dividend / divisor + " , R:" + dividend % divisor);
			// The first question is answered right at once; the others wrong first.
			for (int id : CHOICES)
				if (question > 1 && id != right.getId())
				{
					App.click(drill, id);
					// A wrong tap shows that choice's quotient in value_3 and its remainder in
					// value2, in red.
					assertEquals(text(drill, id), "Q:" + text(drill, R.id.value_3).trim() + " , R:"
							+ text(drill, R.id.value2));
					assertEquals(Color.RED, ((TextView) drill.findViewById(R.id.value_3)).getCurrentTextColor());
					assertEquals(R.drawable.button_backgroud_wrong, background(drill, id));
					assertEquals(R.drawable.yellow_crying, background(drill, R.id.yellow_image_number));
				}
			right.performClick();
			assertEquals(R.drawable.button_backgroud_right, background(drill, right.getId()));
			assertEquals(R.drawable.yellow_smile, background(drill, R.id.yellow_image_number));
			waitMillis(1500);
		}
		// Only question 1 had no wrong tap, so twelve questions score one.
		assertEquals("1/12", text(drill, R.id.score_number));
	}

	@Test
	public void compareNumbersScoresOnlyARightFirstTap()
	{
		BelajarHirung drill = drill(R.id.start_numbers, 0);
		for (int question = 1; question <= 2; question++)
		{
			// The label reads a, an operator, then b, as in "3 < 8". The right button is true1
			// when the stated relation holds.
			String[] shown = text(drill, R.id.value).split(" ");
			int a = Integer.parseInt(shown[0]), b = Integer.parseInt(shown[2]);
			boolean holds = shown[1].equals("<") ? a < b : a > b;
			int right = holds ? R.id.true1 : R.id.false1;
			int wrong = holds ? R.id.false1 : R.id.true1;
			if (question == 2)
			{
				App.click(drill, wrong);
				assertEquals(R.drawable.button_backgroud_wrong, background(drill, wrong));
				assertEquals(R.drawable.yellow_crying, background(drill, R.id.yellow_image_number));
			}
			App.click(drill, right);
			assertEquals(R.drawable.button_backgroud_right, background(drill, right));
			assertEquals(R.drawable.yellow_smile, background(drill, R.id.yellow_image_number));
			waitMillis(1500);
			assertEquals("Q." + (question + 1), text(drill, R.id.question));
		}
		// Question 2 was tapped wrong first, so only question 1 scores.
		assertEquals("1/2", text(drill, R.id.score_number));
	}

	@Test
	public void timesTablesStepButStayAtZero()
	{
		BelajarHirung drill = drill(R.id.start_tables, 0);
		assertEquals("1", text(drill, R.id.table_number));
		assertEquals("1   x   1   =   1", text(drill, R.id.one));
		assertEquals("  1   x  10  =   10", text(drill, R.id.ten));

		App.click(drill, R.id.increment);
		assertEquals("2", text(drill, R.id.table_number));
		assertEquals("2   x   3   =   6", text(drill, R.id.three));

		// Three steps down from 2 pass 1 and stop at 0, and the third tap leaves it there.
		for (int k = 0; k < 3; k++)
			App.click(drill, R.id.decrement);
		assertEquals("0", text(drill, R.id.table_number));
		assertEquals("0   x   9   =   0", text(drill, R.id.nine));
	}

	@Test
	public void choicesHoldTheAnswerInEveryBand()
	{
		BelajarHirung drill = drill(R.id.start_subtraction, R.id.basic_option);
		// The answers run from negative values up to millions. For each one, the four buttons must
		// show four different numbers, one of them the answer.
		for (int answer : new int[] { -400, -4, 2, 7, 15, 35, 75, 300, 700, 3000, 7000, 30000,
				70000, 300000, 700000, 3000000, 7000000 })
		{
			drill.answer = answer;
			drill.answerSetter();
			Set<Integer> shown = new HashSet<>();
			for (int id : CHOICES)
				shown.add(Integer.parseInt(text(drill, id)));
			assertEquals("choices for " + answer, 4, shown.size());
			assertTrue("choices for " + answer, shown.contains(answer));
		}
	}

	@Test
	public void rangesGrowEveryThirtiethQuestionByLevel()
	{
		BelajarHirung drill = drill(R.id.start_addition, R.id.basic_option);
		// level, step, cap of levelMaxSetter, then step, cap of levelMaxSetter_Div
		int[][] levels = { { 1, 30, 500, 30, 500 }, { 2, 800, 500000, 100, 50000 },
				{ 3, 10000, 9000000, 500, 100000 } };
		for (int[] level : levels)
		{
			Pilihan.game_level = (byte) level[0];
			// For level 2 addition, for example: from 10 at question 30 the range becomes 810, and
			// at its cap of 500000 it stays.
			assertSteps(drill, drill::levelMaxSetter, level[1], level[2]);
			assertSteps(drill, drill::levelMaxSetter_Div, level[3], level[4]);
		}

		// Division keeps its starting range on the first question too.
		assertEquals(10, drill(R.id.start_division, R.id.basic_option).maxNumber);

		BelajarHirung compare = drill(R.id.start_numbers, 0);
		// One question short of the thirtieth, the comparison game's generator must leave the
		// range at 30.
		compare._questionNumber = 29;
		compare.generateNumberstrue_false();
		assertEquals(30, compare.maxNumber);
	}

	/** At question 30 the range grows by step below its cap and stays at the cap; at 31 it stays. */
	private static void assertSteps(BelajarHirung drill, Runnable setter, int step, int cap)
	{
		// Each setter acts on _questionNumber and maxNumber as set here, so both are reset before
		// each call.
		drill._questionNumber = 30;
		drill.maxNumber = 10;
		setter.run();
		assertEquals(10 + step, drill.maxNumber);
		drill.maxNumber = cap;
		setter.run();
		assertEquals(cap, drill.maxNumber);
		drill._questionNumber = 31;
		drill.maxNumber = 10;
		setter.run();
		assertEquals(10, drill.maxNumber);
	}

	@Test
	public void ratingIsTheWholePercentOfAnsweredQuestions()
	{
		BelajarHirung drill = drill(R.id.start_addition, R.id.basic_option);
		// Before any answer, the tabs already read 0% and 0/0.
		assertEquals("0%", text(drill, R.id.rating_tab));
		assertEquals("0/0", text(drill, R.id.score_tab));

		drill._numberOfCorrect = 7;
		drill._questionNumber = 9;
		drill.mathNumberGenerator();
		// 7 of 9 is 77.7, shown as 77%: the whole part, not rounded.
		assertEquals("77%", text(drill, R.id.rating_tab));
		assertEquals("7/9", text(drill, R.id.score_tab));
	}
}
