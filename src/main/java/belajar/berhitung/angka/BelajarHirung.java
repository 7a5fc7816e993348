/*
 * Runs one practice screen, chosen by Pilihan.game_type: addition, subtraction or multiplication
 * with four numeric choices (types 1 to 3), division with four quotient-and-remainder choices (4),
 * a multiplication table browser (5), or a true/false number comparison (6). onCreate sets the
 * layout, binds views and the starting maxNumber, then calls the generator for that mode. Each
 * generator draws random operands, refreshes the question number, score and rating, and fills the
 * choices, either through answerSetter or as the statement text. onClick marks the tapped choice
 * right or wrong and gives a point only for a correct answer on the first try; on success
 * PostRefreshMsg schedules the next generator call 1.5 seconds later on the shared Handler. Fields
 * such as answer, quotient, remainder, the per-button flags and the scoring guards are written by
 * a generator and read by onClick, so a generator must run before any tap is handled.
 */
package belajar.berhitung.angka;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class BelajarHirung extends Activity implements View.OnClickListener
{
	/**
	 * Count of questions answered correctly on the first try; every generator divides it by the
	 * answered count to show the rating percentage.
	 */
	int _numberOfCorrect = 0;
	/**
	 * Number of the question on screen, 1 after the first generator call. The answered count shown
	 * in the score is therefore _questionNumber - 1, and each multiple of 30 is when maxNumber may
	 * be raised.
	 */
	int _questionNumber = 0;

	TextView tV, tV1, tVAnswer, tQuestion, tScore, tRating, tvHipen, tvHipen1, twoT;

	TextView text1, text2, text3, oneT, table_number;
	TextView tDValue1, tDValue2, tDValue3;
	private Typeface m_tfFont = null;
	int rating;
	int px;
	Resources r;

	int number1;
	int number2;
	int remainder;
	int quotient;

	int answer1Quotient;
	int answer2Quotient;
	int answer3Quotient;
	int answer4Quotient;
	int answer1Remainder;
	int answer2Remainder;
	int answer3Remainder;
	int answer4Remainder;
	/**
	 * In division mode answerSetter sets exactly one of these four to true: the one whose button
	 * id (answer1 to answer4) received the correct choice. onClick's answer cases check these
	 * flags instead of parsing the button text.
	 */
	Boolean first_flag;
	Boolean second_flag;
	Boolean three_flag;
	Boolean four_flag;
	/**
	 * True while the current division question is still untried; any tap on an answer button
	 * clears it, so a correct tap adds to _numberOfCorrect only when it is the first tap.
	 */
	Boolean div_flag;

	/**
	 * Correct result of the current addition, subtraction or multiplication question; it can be
	 * negative for subtraction because y can exceed x.
	 */
	int answer;
	/**
	 * Exclusive upper bound passed to Random.nextInt for operands, so it must stay positive or
	 * nextInt throws; the comparison mode also needs at least 2, so that its loop can find two
	 * different numbers. onCreate sets its start value per mode and level.
	 */
	int maxNumber;
	/**
	 * Layout ids of the four choice buttons; answerSetter indexes this array with a shuffled
	 * permutation of 0..3, so the ans1..ans4 roles land on random buttons.
	 */
	int[] answers = { R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4 };
	byte chooseActivity = 1;
	byte type = 3;
	/**
	 * answer_selected blocks further answer taps once the right choice is hit; flag is the
	 * first-try guard for the arithmetic modes; flagPostDelay stops PostRefreshMsg from queuing a
	 * second refresh while one is pending.
	 */
	boolean answer_selected, flag, flagPostDelay = false;
	Button ans1, ans2, ans3, ans4, getTextId;
	/**
	 * Bound to the looper of the thread that constructs the activity, which Android does on the
	 * main thread, so the delayed refresh may update views.
	 */
	final Handler handler = new Handler();
	TextView tyellow_image;

	// current multiplication table
	byte i = 1;

	/**
	 * Single random source for operands, wrong-answer offsets, the button shuffle and the
	 * true/false choice.
	 */
	Random mn = new Random();

	String div_answer;
	TextView dec, inc;
	/**
	 * Zero means no sound is loaded; each playSound method skips when its id is 0, which is the
	 * case whenever onCreate finds sound switched off.
	 */
	int backSoundId = 0, buttonSoundId = 0, exitSoundId = 0;
	/**
	 * Stays null when sound is off; onDestroy releases it only when it was created.
	 */
	private SoundPool spMain = null;
	// // NUMBER
	TextView tValue;

	/**
	 * 0 means the comparison shown is true; 1 means the sign is flipped to make it false.
	 */
	byte option_number;
	Button tTrue, tFalse;
	TextView tyellow_image_number, tScore_number, tRating_number;
	/**
	 * Which of the True and False buttons is correct for the current comparison;
	 * generateNumberstrue_false sets exactly one of them.
	 */
	boolean setTrue, setFalse;
	/**
	 * First-try guard for comparison mode: set for each question and cleared by any tap on True or
	 * False, so only a correct tap made before any other tap scores.
	 */
	boolean setTrueValue;

	TextView value_1;
	TextView value_2;
	TextView value_3;
	TextView value_4;
	TextView value_5;
	View tvHipen_ex, mn1;

	/**
	 * Schedules the next question of the current mode 1.5 seconds after a correct answer, which
	 * keeps the right/wrong feedback on screen meanwhile. Only the first call while a refresh is
	 * pending posts anything.
	 */
	void PostRefreshMsg() {
		if (!flagPostDelay) {
			Runnable refresh = new Runnable() {
				public void run() 
				{
					// Type 6 is the comparison mode and type 4 is division; any other type
					// generates a new arithmetic question.
					if (Pilihan.game_type == 6) {
						generateNumberstrue_false();
					} else if (Pilihan.game_type == 4) {
						division_Numbers();
					} else {
						mathNumberGenerator();

					}
				}
			};

			// Set before posting. mathNumberGenerator and generateNumberstrue_false clear it when
			// they run, and the correct-tap path for division clears it just before calling here,
			// so a repeated tap during the 1500 ms wait does not queue a second question.
			flagPostDelay = true;
			handler.postDelayed(refresh, 1500);
		}
	}

	/**
	 * Fills the four choice buttons for the question the generator has just made. It first binds
	 * ans1..ans4 to the four buttons in random order and resets their backgrounds, then writes the
	 * texts by role: from quotient and remainder in division mode, otherwise from answer. Because
	 * the roles are shuffled, the correct choice's fixed role still lands on a random screen
	 * position.
	 */
	public void answerSetter() 
	{
		byte div_error = 0;
		byte div_choosen = 0;
		// Filled with a permutation of 0..3 by rejection: each draw of 0..3 is kept only if it is
		// not already present, and the starting 9, outside that range, marks a slot as empty.
		// Example: draws 2, 2, 0, 3, 0, 1 give found = {2, 0, 3, 1, 9}; the fifth slot is never
		// filled or read.
		byte[] found = { 9, 9, 9, 9, 9 };
		byte random, count = 0, x, m = 0;
		// shuffle the four answer buttons
		while (count != 4) {
			random = (byte) mn.nextInt(4);
			for (x = 0; x < 4; x++) {
				if (found[x] == random) {
					m++;
				}
			}
			if (m == 0) {
				found[count] = random;
				count++;
			}
			m = 0;
		}
		// ans1 is the button at answers[found[0]], so with found = {2, 0, 3, 1} ans1 is the
		// answer3 button and ans3 is the answer4 button.
		ans1 = (Button) findViewById(answers[found[0]]);
		ans1.setOnClickListener(this);
		ans2 = (Button) findViewById(answers[found[1]]);
		ans2.setOnClickListener(this);
		ans3 = (Button) findViewById(answers[found[2]]);
		ans3.setOnClickListener(this);
		ans4 = (Button) findViewById(answers[found[3]]);
		ans4.setOnClickListener(this);

		ans1.setBackgroundResource(R.drawable.answer_setter);
		ans2.setBackgroundResource(R.drawable.answer_setter);
		ans3.setBackgroundResource(R.drawable.answer_setter);
		ans4.setBackgroundResource(R.drawable.answer_setter);

		// quotient and remainder are set in division_Numbers. Each wrong choice moves one or both
		// of them by 1 to 3.
		if (Pilihan.game_type == 4) {
			// Each offset is nextInt(2) + 1, so 1 or 2; for the fourth choice it is nextInt(3) +
			// 1, so 1 to 3.
			div_error = (byte) mn.nextInt(2);
			div_choosen = (byte) mn.nextInt(2);
			byte div_errorCalculator1 = (byte) (div_error + 1);
			byte div_errorCalculator2 = (byte) (div_choosen + 1);
			// With a small quotient and remainder every wrong choice only adds to them, so no
			// value goes below the correct one. ans1 keeps the quotient and raises the remainder,
			// ans2 raises both, and ans4 raises only the quotient. All four pairs therefore
			// differ, and exactly one is correct. Example: Q 3, R 2 could give Q:3,R:4 / Q:4,R:3 /
			// Q:3,R:2 / Q:6,R:2.
			if (remainder < 5 && quotient < 5) {
				ans1.setText("Q:" + (quotient) + " , R:"
						+ (remainder + div_errorCalculator2));
				// answer1Quotient..answer4Quotient and answer1Remainder..answer4Remainder hold what the
				// button at the same index in answers shows. A wrong tap reads them to echo the tapped
				// choice.
				if (found[0] == 0) {
					answer1Quotient = quotient;
					answer1Remainder = remainder + div_errorCalculator2;
				} else if (found[0] == 1) {
					answer2Quotient = quotient;
					answer2Remainder = remainder + div_errorCalculator2;
				} else if (found[0] == 2) {
					answer3Quotient = quotient;
					answer3Remainder = remainder + div_errorCalculator2;
				} else if (found[0] == 3) {
					answer4Quotient = quotient;
					answer4Remainder = remainder + div_errorCalculator2;
				}

				div_error = (byte) mn.nextInt(2);
				div_choosen = (byte) mn.nextInt(2);
				div_errorCalculator1 = (byte) (div_error + 1);
				div_errorCalculator2 = (byte) (div_choosen + 1);
				ans2.setText("Q:" + (quotient + div_errorCalculator1) + " , R:"
						+ (remainder + div_errorCalculator2));
				if (found[1] == 0) {
					answer1Quotient = (quotient + div_errorCalculator1);
					answer1Remainder = remainder + div_errorCalculator2;
				} else if (found[1] == 1) {
					answer2Quotient = (quotient + div_errorCalculator1);
					answer2Remainder = remainder + div_errorCalculator2;
				} else if (found[1] == 2) {
					answer3Quotient = (quotient + div_errorCalculator1);
					answer3Remainder = remainder + div_errorCalculator2;
				} else if (found[1] == 3) {
					answer4Quotient = (quotient + div_errorCalculator1);
					answer4Remainder = remainder + div_errorCalculator2;
				}

				div_error = (byte) mn.nextInt(3);

				div_choosen = (byte) mn.nextInt(3);
				div_errorCalculator1 = (byte) (div_error + 1);
				div_errorCalculator2 = (byte) (div_choosen + 1);
				// the third choice, ans3, always holds the correct answer
				ans3.setText("Q:" + (quotient) + " , R:" + (remainder));
				if (found[2] == 0) {
					answer1Quotient = (quotient);
					answer1Remainder = (remainder);
				} else if (found[2] == 1) {
					answer2Quotient = (quotient);
					answer2Remainder = remainder;
				} else if (found[2] == 2) {
					answer3Quotient = (quotient);
					answer3Remainder = (remainder);
				} else if (found[2] == 3) {
					answer4Quotient = (quotient);
					answer4Remainder = (remainder);
				}
				div_error = (byte) mn.nextInt(3);
				div_choosen = (byte) mn.nextInt(3);
				div_errorCalculator1 = (byte) (div_error + 1);
				div_errorCalculator2 = (byte) (div_choosen + 1);
				ans4.setText("Q:" + (quotient + div_errorCalculator1) + " , R:"
						+ (remainder));

				if (found[3] == 0) {
					answer1Quotient = quotient + div_errorCalculator1;
					answer1Remainder = remainder;
				} else if (found[3] == 1) {
					answer2Quotient = quotient + div_errorCalculator1;
					answer2Remainder = remainder;
				} else if (found[3] == 2) {
					answer3Quotient = quotient + div_errorCalculator1;
					answer3Remainder = remainder;
				} else if (found[3] == 3) {
					answer4Quotient = quotient + div_errorCalculator1;
					answer4Remainder = remainder;
				}

			} else {
				byte choicePattern = (byte) mn.nextInt(1);
				if (choicePattern == 0) {
					// In this pattern ans1 lowers the remainder by the first 1-or-2 offset, ans2
					// lowers the quotient and raises the remainder, and ans4 raises the quotient;
					// each pair still differs from the correct one and from the others.
					ans1.setText("Q:" + (quotient) + " , R:"
							+ (remainder - div_errorCalculator2));
					if (found[0] == 0) {
						answer1Quotient = (quotient);
						answer1Remainder = remainder - div_errorCalculator2;
					} else if (found[0] == 1) {
						answer2Quotient = (quotient);
						answer2Remainder = remainder - div_errorCalculator2;
					} else if (found[0] == 2) {
						answer3Quotient = (quotient);
						answer3Remainder = remainder - div_errorCalculator2;
					} else if (found[0] == 3) {
						answer4Quotient = (quotient);
						answer4Remainder = remainder - div_errorCalculator2;
					}

					div_error = (byte) mn.nextInt(2);
					div_choosen = (byte) mn.nextInt(3);
					div_errorCalculator1 = (byte) (div_error + 1);
					div_errorCalculator2 = (byte) (div_choosen + 1);
					ans2.setText("Q:" + (quotient - div_errorCalculator1) + " , R:"
							+ (remainder + div_errorCalculator2));
					if (found[1] == 0) {
						answer1Quotient = (quotient - div_errorCalculator1);
						answer1Remainder = remainder + div_errorCalculator2;
					} else if (found[1] == 1) {
						answer2Quotient = (quotient - div_errorCalculator1);
						answer2Remainder = remainder + div_errorCalculator2;
					} else if (found[1] == 2) {
						answer3Quotient = (quotient - div_errorCalculator1);
						answer3Remainder = remainder + div_errorCalculator2;
					} else if (found[1] == 3) {
						answer4Quotient = (quotient - div_errorCalculator1);
						answer4Remainder = remainder + div_errorCalculator2;
					}

					div_error = (byte) mn.nextInt(3);
					div_choosen = (byte) mn.nextInt(3);
					div_errorCalculator1 = (byte) (div_error + 1);
					div_errorCalculator2 = (byte) (div_choosen + 1);
					ans3.setText("Q:" + (quotient) + " , R:" + (remainder));
					if (found[2] == 0) {
						answer1Quotient = (quotient);
						answer1Remainder = (remainder);
					} else if (found[2] == 1) {
						answer2Quotient = (quotient);
						answer2Remainder = remainder;
					} else if (found[2] == 2) {
						answer3Quotient = (quotient);
						answer3Remainder = (remainder);
					} else if (found[2] == 3) {
						answer4Quotient = (quotient);
						answer4Remainder = (remainder);
					}

					div_error = (byte) mn.nextInt(3);
					div_choosen = (byte) mn.nextInt(3);
					div_errorCalculator1 = (byte) (div_error + 1);
					div_errorCalculator2 = (byte) (div_choosen + 1);
					ans4.setText("Q:" + (quotient + div_errorCalculator1) + " , R:"
							+ (remainder));

					if (found[3] == 0) {
						answer1Quotient = (quotient + div_errorCalculator1);
						answer1Remainder = remainder;
					} else if (found[3] == 1) {
						answer2Quotient = (quotient + div_errorCalculator1);
						answer2Remainder = remainder;
					} else if (found[3] == 2) {
						answer3Quotient = (quotient + div_errorCalculator1);
						answer3Remainder = remainder;
					} else if (found[3] == 3) {
						answer4Quotient = (quotient + div_errorCalculator1);
						answer4Remainder = remainder;
					}
				} else {
					ans1.setText("Q:" + (quotient - div_errorCalculator2) + " , R:"
							+ (remainder));
					if (found[0] == 0) {
						answer1Quotient = (quotient - div_errorCalculator2);
						answer1Remainder = remainder;
					} else if (found[0] == 1) {
						answer2Quotient = (quotient - div_errorCalculator2);
						answer2Remainder = remainder;
					} else if (found[0] == 2) {
						answer3Quotient = (quotient - div_errorCalculator2);
						answer3Remainder = remainder;
					} else if (found[0] == 3) {
						answer4Quotient = (quotient - div_errorCalculator2);
						answer4Remainder = remainder;
					}

					div_error = (byte) mn.nextInt(2);
					div_choosen = (byte) mn.nextInt(3);
					div_errorCalculator1 = (byte) (div_error + 1);
					div_errorCalculator2 = (byte) (div_choosen + 1);
					ans2.setText("Q:" + (quotient + div_errorCalculator1) + " , R:"
							+ (remainder + div_errorCalculator2));
					if (found[1] == 0) {
						answer1Quotient = (quotient + div_errorCalculator1);
						answer1Remainder = remainder + div_errorCalculator2;
					} else if (found[1] == 1) {
						answer2Quotient = (quotient + div_errorCalculator1);
						answer2Remainder = remainder + div_errorCalculator2;
					} else if (found[1] == 2) {
						answer3Quotient = (quotient + div_errorCalculator1);
						answer3Remainder = remainder + div_errorCalculator2;
					} else if (found[1] == 3) {
						answer4Quotient = (quotient + div_errorCalculator1);
						answer4Remainder = remainder + div_errorCalculator2;
					}

					div_error = (byte) mn.nextInt(3);
					div_choosen = (byte) mn.nextInt(3);
					div_errorCalculator1 = (byte) (div_error + 1);
					div_errorCalculator2 = (byte) (div_choosen + 1);
					ans3.setText("Q:" + (quotient) + " , R:" + (remainder));
					if (found[2] == 0) {
						answer1Quotient = (quotient);
						answer1Remainder = (remainder);
					} else if (found[2] == 1) {
						answer2Quotient = (quotient);
						answer2Remainder = remainder;
					} else if (found[2] == 2) {
						answer3Quotient = (quotient);
						answer3Remainder = (remainder);
					} else if (found[2] == 3) {
						answer4Quotient = (quotient);
						answer4Remainder = (remainder);
					}

					div_error = (byte) mn.nextInt(3);
					div_choosen = (byte) mn.nextInt(3);
					div_errorCalculator1 = (byte) (div_error + 1);
					div_errorCalculator2 = (byte) (div_choosen + 1);
					ans4.setText("Q:" + (quotient - div_errorCalculator1) + " , R:"
							+ (remainder));

					if (found[3] == 0) {
						answer1Quotient = (quotient - div_errorCalculator1);
						answer1Remainder = remainder;
					} else if (found[3] == 1) {
						answer2Quotient = (quotient - div_errorCalculator1);
						answer2Remainder = remainder;
					} else if (found[3] == 2) {
						answer3Quotient = (quotient - div_errorCalculator1);
						answer3Remainder = remainder;
					} else if (found[3] == 3) {
						answer4Quotient = (quotient - div_errorCalculator1);
						answer4Remainder = remainder;
					}
				}
			}
			// Records which button id received ans3, the correct pair, so that onClick treats a
			// tap on that id as right. Exactly one flag becomes true, because ans3 is one of the
			// four ids in answers.
			first_flag = false;
			second_flag = false;
			three_flag = false;
			four_flag = false;
			if (ans3.getId() == R.id.answer1) {
				first_flag = true;
			} else if (ans3.getId() == R.id.answer2) {
				second_flag = true;
			} else if (ans3.getId() == R.id.answer3) {
				three_flag = true;
			} else if (ans3.getId() == R.id.answer4) {
				four_flag = true;
			}
		}

		else {

			// Arithmetic modes: resets the mascot image and hides the result as ??? until a tap
			// reveals it.
			tyellow_image.setBackgroundResource(R.drawable.yellow_checker);
			tVAnswer.setText("???");
			tVAnswer.setTextColor(Color.WHITE);

			// Wrong choices are fixed offsets from answer, chosen by its size band, so exactly one
			// of the four buttons shows answer and the other three show different numbers.
			// Example: answer 7 falls in the 3..10 band and shows 6, 7, 8 and 10; answer 1 shows
			// 1, -1, 4 and 5. Negative subtraction results also take this band, since they are at
			// most 10.
			if (answer <= 10) {
				if (answer < 3) {
					ans1.setText("" + (answer));
					ans2.setText("" + (answer - 2));
					ans3.setText("" + (answer + 3));
					ans4.setText("" + (answer + 4));
				} else {

					ans1.setText("" + (answer - 1));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer + 1));
					ans4.setText("" + (answer + 3));
				}
			} else if (answer > 10 && answer <= 50) {
				if (answer < 20) {
					ans1.setText("" + (answer - 6));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer + 6));
					ans4.setText("" + (answer + 4));
				} else {
					ans1.setText("" + (answer - 10));
					ans2.setText("" + (answer + 10));

					ans3.setText("" + (answer));
					ans4.setText("" + (answer + 6));
				}
			} else if (answer > 50 && answer <= 100) {
				// Example: answer 75 shows 55, 75, 65 and 105.
				ans1.setText("" + (answer - 20));
				ans2.setText("" + (answer));
				ans3.setText("" + (answer - 10));
				ans4.setText("" + (answer + 30));

			} else if (answer > 100 && answer <= 1000) {
				// Example: answer 250 shows 200, 250, 230 and 280.
				if (answer < 400) {
					ans1.setText("" + (answer - 50));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 20));
					ans4.setText("" + (answer + 30));
				} else {
					ans1.setText("" + (answer - 200));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 110));
					ans4.setText("" + (answer + 100));
				}
			} else if (answer > 1000 && answer <= 10000) {

				if (answer < 4000) {

					ans1.setText("" + (answer - 100));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 210));
					ans4.setText("" + (answer + 310));
				} else {
					ans1.setText("" + (answer - 500));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 1010));
					ans4.setText("" + (answer + 100));
				}
			} else if (answer > 10000 && answer <= 100000) {
				if (answer < 40000) {
					ans1.setText("" + (answer - 4100));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 2000));
					ans4.setText("" + (answer + 300));
				} else {
					ans1.setText("" + (answer - 4010));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 2110));
					ans4.setText("" + (answer + 1100));
				}
			} else if (answer > 100000 && answer <= 1000000) {
				if (answer < 400000) {
					ans1.setText("" + (answer - 41100));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 22000));
					ans4.setText("" + (answer + 2300));
				} else {
					ans1.setText("" + (answer - 53010));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 1200));
					ans4.setText("" + (answer + 10000));
				}
			} else if (answer > 1000000) {
				if (answer < 5000000) {
					ans1.setText("" + (answer - 41100));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 520000));
					ans4.setText("" + (answer + 10300));
				} else {
					ans1.setText("" + (answer - 530010));
					ans2.setText("" + (answer));
					ans3.setText("" + (answer - 12000));
					ans4.setText("" + (100000 + answer));
				}
			}
		}
	}

	/**
	 * Starts a division question. The larger of two draws from 1..maxNumber is the dividend and
	 * the smaller is the divisor, so the quotient is at least 1 and the divisor is never 0. It
	 * updates the score and rating for the questions already answered, writes the problem into
	 * value_1..value_5, and hands off to answerSetter for the choices.
	 */
	public void division_Numbers() {
		_questionNumber++;
		levelMaxSetter_Div();
		remainder = 0;
		quotient = 0;
		answer_selected = false;
		// nextInt gives 0..maxNumber-1; the increments below shift both draws to 1..maxNumber, so
		// neither can be a zero divisor.
		number1 = mn.nextInt(maxNumber);
		number2 = mn.nextInt(maxNumber);

		number1++;
		number2++;

		// Skipped for the first question to avoid dividing by zero, so rating keeps its previous
		// value, 0 at the start. Example: 3 correct after 4 answered (question 5) gives 300 / 4 =
		// 75%, and the score shows 3/4.
		if (_questionNumber - 1 != 0)
			rating = (_numberOfCorrect * 100) / (_questionNumber - 1);
		tRating_number.setText(String.valueOf(rating) + "%");
		tScore_number.setText(String.valueOf(_numberOfCorrect) + "/"
				+ String.valueOf(_questionNumber - 1));
		tQuestion
				.setText(Html
						.fromHtml("<b><font color=white>Q.</font></b>"
								+ "<small><font color=white>"
								+ _questionNumber + "</font></small>"));
		// Resets the mascot, and the Q and R colours that a wrong tap on the previous question
		// left red.
		tyellow_image_number.setBackgroundResource(R.drawable.yellow_checker);
		value_3.setTextColor(Color.WHITE);
		value_5.setTextColor(Color.WHITE);
		// Draws of 4 and 14 show "4 )" and " 14" with quotient = 3 and remainder = 2, and value_4
		// shows 12, the product under the dividend. Equal draws take the else branch and give
		// quotient 1 and remainder 0.
		if (number1 < number2) {
			value_1.setText(String.valueOf(number1) + " )");
			value_2.setText(" " + String.valueOf(number2));
			quotient = (number2 / number1);
			remainder = (number2 % number1);
			value_3.setText(" Q");
			value_4.setText("" + (number1 * quotient));
			value_5.setText("R");

		} else {
			value_1.setText(String.valueOf(number2) + " )");
			value_2.setText(" " + String.valueOf(number1));
			quotient = (number1 / number2);
			remainder = (number1 % number2);
			value_3.setText(" Q");
			value_4.setText("" + (number2 * quotient));
			value_5.setText("R");

		}
		// Arms the first-try guard; onClick clears it on any answer tap.
		div_flag = true;
		answerSetter();
	}

	/**
	 * Starts a true/false comparison question. It draws two different numbers below maxNumber,
	 * picks at random whether the shown statement is true or false, and writes it to tValue with
	 * the real sign or the flipped one. setTrue and setFalse record which button is right.
	 */
	public void generateNumberstrue_false() {

		_questionNumber++;
		// Arms the scoring guard and clears the pending-refresh flag, so PostRefreshMsg can
		// schedule the next question once this one is answered.
		setTrueValue = true;
		flagPostDelay = false;
		if (_questionNumber - 1 != 0)
			rating = (_numberOfCorrect * 100) / (_questionNumber - 1);
		tRating_number.setText(String.valueOf(rating) + "%");
		tScore_number.setText(String.valueOf(_numberOfCorrect) + "/"
				+ String.valueOf(_questionNumber - 1));
		tQuestion
				.setText(Html
						.fromHtml("<b><font color=white>Q.</font></b>"
								+ "<small><font color=white>"
								+ _questionNumber + "</font></small>"));
		tyellow_image_number.setBackgroundResource(R.drawable.yellow_checker);

		// Comparison mode grows its own range here instead of through levelMaxSetter. Every 30th
		// question adds 20 while maxNumber is below 999, so from 10 it reaches 1010 after 50 steps
		// and then stops.
		if (_questionNumber % 30 == 0) {
			if (maxNumber < 999)
				maxNumber += 20;
		}

		tTrue.setBackgroundResource(R.drawable.answer_setter);
		tFalse.setBackgroundResource(R.drawable.answer_setter);

		number1 = 0;
		number2 = 0;
		// Redraws until the numbers differ, so exactly one of < and > is true and one of the
		// branches below always sets the text; starting both at 0 forces at least one draw.
		while (number1 == number2) {
			number1 = mn.nextInt(maxNumber);
			number2 = mn.nextInt(maxNumber);
		}
		// Example: 3 and 8 with option 0 show "3 < 8" and True is right; with option 1 they show
		// "3 > 8" and False is right.
		option_number = (byte) mn.nextInt(2);
		if (option_number == 0) {
			setTrue = true;
			setFalse = false;

			if (number1 < number2) {
				tValue.setText(String.valueOf(number1) + " < "
						+ String.valueOf(number2));

			} else if (number1 > number2) {
				tValue.setText(String.valueOf(number1) + " > "
						+ String.valueOf(number2));
			}

		} else {
			setTrue = false;
			setFalse = true;

			if (number1 < number2) {
				tValue.setText(String.valueOf(number1) + " > "
						+ String.valueOf(number2));

			} else if (number1 > number2) {
				tValue.setText(String.valueOf(number1) + " < "
						+ String.valueOf(number2));
			}

		}

	}

	/**
	 * Row view ids for the ten lines of a table; row j (1..10) uses tableT[j - 1].
	 */
	int tableT[] = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
			R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.ten };

	/**
	 * Writes the table for the current value of i: that value goes in table_number and the rows
	 * show i x 1 to i x 10. Leading spaces grow with the product's digit count (none below 10, two
	 * below 100, four otherwise) so the rows line up. The loop writes rows 1..9 and leaves j at 10
	 * for the last row.
	 */
	public void generateTable() {
		table_number.setText("" + i);
		byte j = 1;
		while (j < 10) {

			if ((i * j) < 10) {
				oneT = (TextView) findViewById(tableT[j - 1]);
				oneT.setText(i + "   x   " + j + "   =   " + (i * j));
			} else if ((i * j) < 100) {
				oneT = (TextView) findViewById(tableT[j - 1]);
				oneT.setText("  " + i + "   x   " + j + "   =   " + (i * j));
			} else {
				oneT = (TextView) findViewById(tableT[j - 1]);
				oneT.setText("    " + i + "   x   " + j + "   =   " + (i * j));
			}
			j++;
		}

		// the tenth row uses narrower spacing
		if ((i * j) < 10) {
			oneT = (TextView) findViewById(tableT[j - 1]);
			oneT.setText(i + "   x  " + j + "  =   " + (i * j));
		} else if ((i * j) < 100) {
			oneT = (TextView) findViewById(tableT[j - 1]);
			oneT.setText("  " + i + "   x  " + j + "  =   " + (i * j));
		} else {
			oneT = (TextView) findViewById(tableT[j - 1]);
			oneT.setText("    " + i + "   x  " + j + "  =   " + (i * j));
		}
	}

	/**
	 * For addition and subtraction, raises the operand range every 30th question, by a step and
	 * under a cap that depend on Pilihan.game_level. The cap is checked before adding, so the
	 * range can pass it by one step: at level 1 from 10, 490 is below 500, so it becomes 520 and
	 * then stops. A level other than 1 to 3 never changes it.
	 */
	public void levelMaxSetter() {
		switch (Pilihan.game_level) {
		case 1:
			if (_questionNumber % 30 == 0) {
				if (maxNumber < 500)
					maxNumber += 30;
			}
			break;
		case 2:
			if (_questionNumber % 30 == 0) {
				if (maxNumber < 500000)
					maxNumber += 800;
			}
			break;
		case 3:
			if (_questionNumber % 30 == 0) {
				if (maxNumber < 9000000)
					maxNumber += 10000;
			}
			break;
		}
	}

	/**
	 * Same scheme for division with smaller steps and caps. It runs right after _questionNumber is
	 * incremented, so questions 30, 60 and so on are the first to use the larger range.
	 */
	public void levelMaxSetter_Div() {
		switch (Pilihan.game_level) {
		case 1:
			if (_questionNumber % 30 == 0) {
				if (maxNumber < 500)
					maxNumber += 30;
			}
			break;
		case 2:
			if (_questionNumber % 30 == 0) {
				if (maxNumber < 50000)
					maxNumber += 100;
			}
			break;
		case 3:
			if (_questionNumber % 30 == 0) {
				if (maxNumber < 100000)
					maxNumber += 500;
			}
			break;
		}
	}

	/**
	 * Starts an addition, subtraction or multiplication question. It resets the per-question
	 * guards, updates the counters and the range, draws x and y from 0..maxNumber-1, computes
	 * answer for the mode and lets answerSetter fill the buttons.
	 */
	public void mathNumberGenerator() {

		// Clearing flag re-arms first-try scoring, and clearing flagPostDelay lets the next
		// correct tap schedule a refresh.
		flag = false;
		flagPostDelay = false;
		_questionNumber++;
		answer_selected = false;
		// Multiplication keeps the fixed range set in onCreate, at most 50 at level 3, so products
		// stay below 2500.
		if (Pilihan.game_type != 3)
			levelMaxSetter();
		if (_questionNumber - 1 != 0)
			rating = (_numberOfCorrect * 100) / (_questionNumber - 1);
		tRating.setText(String.valueOf(rating) + "%");
		tScore.setText(String.valueOf(_numberOfCorrect) + "/"
				+ String.valueOf(_questionNumber - 1));
		tQuestion
				.setText(Html
						.fromHtml("<b><font color=white>Q.</font></b>"
								+ "<small><font color=white>"
								+ _questionNumber + "</font></small>"));

		int x = mn.nextInt(maxNumber);
		int y = mn.nextInt(maxNumber);

		// tvHipen and tvHipen1 are stretched horizontally by the digit band of the larger operand,
		// from 35 for values under 100 to 60 beyond five digits. Example: x 150 and y 40 give 40.
		if (x < 100 && y < 100) {
			tvHipen.setTextScaleX(35f);

			tvHipen1.setTextScaleX(35f);
		} else if (x < 1000 && y < 1000) {
			tvHipen.setTextScaleX(40f);

			tvHipen1.setTextScaleX(40f);
		} else if (x < 10000 && y < 10000) {
			tvHipen.setTextScaleX(50f);

			tvHipen1.setTextScaleX(50f);
		} else if (x < 100000 && y < 100000) {
			tvHipen.setTextScaleX(55f);

			tvHipen1.setTextScaleX(55f);
		} else {
			tvHipen.setTextScaleX(60f);

			tvHipen1.setTextScaleX(60f);
		}

		if (Pilihan.game_type == 1) {
			answer = x + y;
			tV.setText(" " + x);
			tV1.setText("+ " + (y));
		} else if (Pilihan.game_type == 2) {
			// y can exceed x, so answer can be negative; answerSetter's lowest band covers that.
			answer = x - y;
			tV.setText(" " + x);
			tV1.setText("- " + y);
		} else if (Pilihan.game_type == 3) {
			answer = x * y;
			tV.setText(" " + x);
			tV1.setText("* " + y);
		}

		answerSetter();

	}

	/**
	 * Handles every click: the four answer buttons, the table increment and decrement, and the
	 * True and False buttons. Each answer case first checks answer_selected, so nothing happens
	 * after a correct tap until the next question. Division compares the tap against the position
	 * flags from answerSetter; the other modes parse the button text and compare it with answer.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.answer1:
			if (!answer_selected) {
				// In division mode a wrong tap leaves answer_selected false, so the player can
				// keep trying. div_flag is cleared on every tap, so only a correct first tap
				// scores.
				if (Pilihan.game_type == 4) {
					getTextId = (Button) findViewById(v.getId());
					if (first_flag) {
						playSoundButton();
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_right);
						tyellow_image_number
								.setBackgroundResource(R.drawable.yellow_smile);
						answer_selected = true;
						if (div_flag) {
							_numberOfCorrect++;
						}
						// division_Numbers does not clear flagPostDelay, so it is cleared here to
						// let PostRefreshMsg post the next question.
						flagPostDelay = false;

						value_3.setText(" " + String.valueOf(quotient));
						value_5.setText("" + String.valueOf(remainder));
						value_3.setTextColor(Color.WHITE);
						value_5.setTextColor(Color.WHITE);

						PostRefreshMsg();
					} else {
						playSoundBack();
						value_3.setText(" " + String.valueOf(answer1Quotient));
						value_5.setText("" + String.valueOf(answer1Remainder));
						// The tapped wrong quotient and remainder are shown in red.
						value_3.setTextColor(Color.RED);
						value_5.setTextColor(Color.RED);
						tyellow_image_number
								.setBackgroundResource(R.drawable.yellow_crying);
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_wrong);

					}
					div_flag = false;
				} else {
					// addition, subtraction or multiplication
					getTextId = (Button) findViewById(v.getId());
					// answerSetter wrote the text as a plain integer, so parsing it gives back the
					// shown value, including any leading minus sign.
					int chooseAns = Integer.parseInt((String) getTextId
							.getText());

					if (chooseAns == answer) {
						playSoundButton();

						// A wrong tap also sets flag, so a correct tap after a miss gives feedback
						// but no point.
						if (flag != true) {
							_numberOfCorrect++;
							flag = true;
						}
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_right);
						tyellow_image.setBackgroundResource(R.drawable.yellow_smile);
						answer_selected = true;
						tVAnswer.setText(" " + String.valueOf(chooseAns));
						tVAnswer.setTextColor(Color.WHITE);
						PostRefreshMsg();
					} else {
						playSoundBack();
						// Leaves answer_selected false so the other choices can still be tapped.
						flag = true;
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_wrong);
						tyellow_image.setBackgroundResource(R.drawable.yellow_crying);
						tVAnswer.setText(" " + String.valueOf(chooseAns));
						tVAnswer.setTextColor(Color.RED);
					}
				}

			}
			break;
		case R.id.answer2:
			if (!answer_selected) {
				if (Pilihan.game_type == 4) {

					getTextId = (Button) findViewById(v.getId());
					if (second_flag) {
						playSoundButton();
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_right);
						tyellow_image_number
								.setBackgroundResource(R.drawable.yellow_smile);
						answer_selected = true;
						if (div_flag) {
							_numberOfCorrect++;
						}
						flagPostDelay = false;

						value_3.setText(" " + String.valueOf(quotient));
						value_5.setText("" + String.valueOf(remainder));
						value_3.setTextColor(Color.WHITE);
						value_5.setTextColor(Color.WHITE);

						PostRefreshMsg();
					} else {
						playSoundBack();
						value_3.setText(" " + String.valueOf(answer2Quotient));
						value_5.setText("" + String.valueOf(answer2Remainder));
						value_3.setTextColor(Color.RED);
						value_5.setTextColor(Color.RED);
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_wrong);
						tyellow_image_number
								.setBackgroundResource(R.drawable.yellow_crying);
					}
					div_flag = false;
				} else {

					// addition, subtraction or multiplication
					getTextId = (Button) findViewById(v.getId());
					int chooseAns = Integer.parseInt((String) getTextId
							.getText());

					if (chooseAns == answer) {
						playSoundButton();

						if (flag != true) {
							_numberOfCorrect++;
							flag = true;
						}
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_right);
						tyellow_image
								.setBackgroundResource(R.drawable.yellow_smile);
						answer_selected = true;
						tVAnswer.setText(" " + String.valueOf(chooseAns));
						tVAnswer.setTextColor(Color.WHITE);
						PostRefreshMsg();
					} else {
						playSoundBack();
						flag = true;
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_wrong);
						tyellow_image
								.setBackgroundResource(R.drawable.yellow_crying);
						tVAnswer.setText(" " + String.valueOf(chooseAns));
						tVAnswer.setTextColor(Color.RED);
					}
				}
			}
			break;
		case R.id.answer3:
			if (!answer_selected) {

				if (Pilihan.game_type == 4) {
					getTextId = (Button) findViewById(v.getId());
					if (three_flag) {
						playSoundButton();
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_right);
						tyellow_image_number
								.setBackgroundResource(R.drawable.yellow_smile);
						answer_selected = true;
						if (div_flag) {
							_numberOfCorrect++;
						}
						flagPostDelay = false;

						value_3.setText(" " + String.valueOf(quotient));
						value_5.setText("" + String.valueOf(remainder));
						value_3.setTextColor(Color.WHITE);
						value_5.setTextColor(Color.WHITE);

						PostRefreshMsg();
					} else {
						playSoundBack();
						value_3.setText(" " + String.valueOf(answer3Quotient));
						value_5.setText("" + String.valueOf(answer3Remainder));
						value_3.setTextColor(Color.RED);
						value_5.setTextColor(Color.RED);
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_wrong);
						tyellow_image_number
								.setBackgroundResource(R.drawable.yellow_crying);
					}

					div_flag = false;
				} else {
					// addition, subtraction or multiplication
					getTextId = (Button) findViewById(v.getId());
					int chooseAns = Integer.parseInt((String) getTextId
							.getText());

					if (chooseAns == answer) {
						playSoundButton();

						if (flag != true) {
							_numberOfCorrect++;
							flag = true;
						}
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_right);
						tyellow_image
								.setBackgroundResource(R.drawable.yellow_smile);
						answer_selected = true;
						tVAnswer.setText(" " + String.valueOf(chooseAns));
						tVAnswer.setTextColor(Color.WHITE);
						PostRefreshMsg();
					} else {
						playSoundBack();
						flag = true;
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_wrong);
						tyellow_image
								.setBackgroundResource(R.drawable.yellow_crying);
						tVAnswer.setText(" " + String.valueOf(chooseAns));
						tVAnswer.setTextColor(Color.RED);
					}
				}
			}
			break;
		case R.id.answer4:
			if (!answer_selected) {
				if (Pilihan.game_type == 4) {
					getTextId = (Button) findViewById(v.getId());
					if (four_flag) {
						playSoundButton();
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_right);
						tyellow_image_number
								.setBackgroundResource(R.drawable.yellow_smile);
						answer_selected = true;
						if (div_flag) {
							_numberOfCorrect++;
						}
						flagPostDelay = false;

						value_3.setText(" " + String.valueOf(quotient));
						value_5.setText("" + String.valueOf(remainder));
						value_3.setTextColor(Color.WHITE);
						value_5.setTextColor(Color.WHITE);
						PostRefreshMsg();
					} else {
						playSoundBack();
						value_3.setText(" " + String.valueOf(answer4Quotient));
						value_5.setText("" + String.valueOf(answer4Remainder));
						value_3.setTextColor(Color.RED);
						value_5.setTextColor(Color.RED);
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_wrong);
						tyellow_image_number
								.setBackgroundResource(R.drawable.yellow_crying);
					}
					div_flag = false;
				} else {
					// addition, subtraction or multiplication
					getTextId = (Button) findViewById(v.getId());
					int chooseAns = Integer.parseInt((String) getTextId
							.getText());

					if (chooseAns == answer) {
						playSoundButton();

						if (flag != true) {
							_numberOfCorrect++;
							flag = true;
						}
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_right);
						tyellow_image
								.setBackgroundResource(R.drawable.yellow_smile);
						answer_selected = true;
						tVAnswer.setText(" " + String.valueOf(chooseAns));
						tVAnswer.setTextColor(Color.WHITE);
						PostRefreshMsg();
					} else {
						playSoundBack();
						flag = true;
						getTextId
								.setBackgroundResource(R.drawable.button_backgroud_wrong);
						tyellow_image
								.setBackgroundResource(R.drawable.yellow_crying);
						tVAnswer.setText(" " + String.valueOf(chooseAns));
						tVAnswer.setTextColor(Color.RED);
					}
				}
			}
			break;
		// multiplication tables
		case R.id.decrement:
			playSoundExit();
			// Table numbers stop at 0 going down.
			if (i <= 0)
				i = 0;
			else
				i--;
			generateTable();
			break;
		case R.id.increment:
			playSoundButton();
			if (i < 0)
				i = 0;
			else
				i++;
			generateTable();
			break;
		// //////////////////// NUMBER
		case R.id.true1:
			// There is no answer_selected guard here, so taps keep giving feedback after a right
			// answer. setTrueValue stops a second point, and PostRefreshMsg's flag stops a second
			// refresh.
			if (setTrue) {
				playSoundButton();
				tTrue.setBackgroundResource(R.drawable.button_backgroud_right);
				tyellow_image_number
						.setBackgroundResource(R.drawable.yellow_smile);
				if (setTrueValue) {
					_numberOfCorrect++;
					setTrueValue = false;
				}
				PostRefreshMsg();
			} else {
				playSoundBack();
				tTrue.setBackgroundResource(R.drawable.button_backgroud_wrong);
				tyellow_image_number
						.setBackgroundResource(R.drawable.yellow_crying);
				// A miss uses up the one scoring chance, so a later correct tap on the other
				// button gives no point.
				setTrueValue = false;

			}
			break;
		case R.id.false1:
			if (setFalse) {
				playSoundButton();
				tFalse.setBackgroundResource(R.drawable.button_backgroud_right);
				tyellow_image_number
						.setBackgroundResource(R.drawable.yellow_smile);
				if (setTrueValue) {
					setTrueValue = false;
					_numberOfCorrect++;
				}
				PostRefreshMsg();
			} else {
				playSoundBack();
				tFalse.setBackgroundResource(R.drawable.button_backgroud_wrong);
				tyellow_image_number
						.setBackgroundResource(R.drawable.yellow_crying);
				setTrueValue = false;
			}
			break;
		}
	}

	private AdView getAdView() {
		AdView ad = null;
		if (Pilihan.game_type == 1 || Pilihan.game_type == 2
				|| Pilihan.game_type == 3) {
			ad = (AdView) findViewById(R.id.adSecond);
		} else if (Pilihan.game_type == 6) {
			ad = (AdView) findViewById(R.id.adthird);
		} else if (Pilihan.game_type == 4) {
			ad = (AdView) findViewById(R.id.adfour);
		} else {
			ad = (AdView) findViewById(R.id.adfive);
		}
		return ad;
	}

	/**
	 * Chooses the layout and starting state from Pilihan.game_type and game_level, then shows the
	 * first question or table. The division, comparison and table modes return right after; of the
	 * modes handled, only addition, subtraction and multiplication go on to request the banner ad.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
 
		super.onCreate(savedInstanceState);
		// Makes the hardware volume keys change the music stream that the SoundPool plays on.
		setVolumeControlStream (AudioManager.STREAM_MUSIC);
		// Sounds load only when Pilihan.sound_selector is 1, into a pool of up to 5 simultaneous
		// streams. Otherwise the ids stay 0 and every playSound method returns without playing.
		if (Pilihan.sound_selector == 1) {
			spMain = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
			backSoundId = spMain.load(this, R.raw.back, 1);
			buttonSoundId = spMain.load(this, R.raw.button_sound, 1);
			exitSoundId = spMain.load(this, R.raw.exit, 1);
		}
	
		m_tfFont = Typeface.createFromAsset(getAssets(),
				"font_lemon_squeezy.ttf");

		if (Pilihan.game_type == 1 || Pilihan.game_type == 2
				|| Pilihan.game_type == 3) {
			{
				setContentView(R.layout.main);

				tV = (TextView) findViewById(R.id.id1);
				tV1 = (TextView) findViewById(R.id.id2);
				tvHipen = (TextView) findViewById(R.id.hipen);
				tvHipen1 = (TextView) findViewById(R.id.hipen1);
				tVAnswer = (TextView) findViewById(R.id.answer);
				tQuestion = (TextView) findViewById(R.id.question);
				tyellow_image = (TextView) findViewById(R.id.yellow_image);
				tScore = (TextView) findViewById(R.id.score_tab);
				tRating = (TextView) findViewById(R.id.rating_tab);
				text1 = (TextView) findViewById(R.id.scoretab);
				text1.setTypeface(m_tfFont);
				text2 = (TextView) findViewById(R.id.ratingtab);
				text2.setTypeface(m_tfFont);
				// Starting ranges by level: multiplication gets 10, 20 or 50; addition and
				// subtraction get 10, 800 or 500000.
				if (Pilihan.game_type == 3) {
					if (Pilihan.game_level == 1)
						maxNumber = 10;
					else if (Pilihan.game_level == 2)
						maxNumber = 20;
					else if (Pilihan.game_level == 3)
						maxNumber = 50;
				} else {

					if (Pilihan.game_level == 1)
						maxNumber = 10;
					else if (Pilihan.game_level == 2)
						maxNumber = 800;
					else if (Pilihan.game_level == 3)
						maxNumber = 500000;
				}
				// Every view above must be bound before this call, because it writes to the
				// operand, score, rating and question views.
				mathNumberGenerator();
			}

		} else if (Pilihan.game_type == 4) {
			// division
			{
				setContentView(R.layout.division_number);
				value_1 = (TextView) findViewById(R.id.value_1);
				value_2 = (TextView) findViewById(R.id.value_2);
				value_3 = (TextView) findViewById(R.id.value_3);
				// value_4 and value_5 are bound to the ids value1 and value2. division_Numbers
				// writes the product under the dividend into value_4 and the R label into value_5,
				// which a tap later replaces with the remainder shown.
				value_4 = (TextView) findViewById(R.id.value1);
				value_5 = (TextView) findViewById(R.id.value2);
				
				tyellow_image_number = (TextView) findViewById(R.id.yellow_image_number);
				tScore_number = (TextView) findViewById(R.id.score_number);
				tRating_number = (TextView) findViewById(R.id.rating_number);
				tQuestion = (TextView) findViewById(R.id.question);
				// FOR TAB CUSTUMIZING
				
				text1 = (TextView) findViewById(R.id.rating_divtab);
				text1.setTypeface(m_tfFont);
			
				text2 = (TextView) findViewById(R.id.score_divtab);
				text2.setTypeface(m_tfFont);
				if (Pilihan.game_level == 1)
					maxNumber = 10;
				else if (Pilihan.game_level == 2)
					maxNumber = 50;
				else if (Pilihan.game_level == 3)
					maxNumber = 500;
				division_Numbers();
				return;
			}
		} else if (Pilihan.game_type == 6) {
			// number comparison, true or false
			{
				setContentView(R.layout.number);
				tTrue = (Button) findViewById(R.id.true1);
				tTrue.setOnClickListener(this);
				tTrue.setTypeface(m_tfFont);
				tFalse = (Button) findViewById(R.id.false1);
				tFalse.setOnClickListener(this);
				tFalse.setTypeface(m_tfFont);
				tValue = (TextView) findViewById(R.id.value);
				tyellow_image_number = (TextView) findViewById(R.id.yellow_image_number);
				
				tScore_number = (TextView) findViewById(R.id.score_number);
				tRating_number = (TextView) findViewById(R.id.rating_number);
				tQuestion = (TextView) findViewById(R.id.question);
				
				// FOR TAB CUSTUMIZING
			
				text1 = (TextView) findViewById(R.id.rating_numbertab);
				text1.setTypeface(m_tfFont);
				text2 = (TextView) findViewById(R.id.score_numbertab);
				text2.setTypeface(m_tfFont);
				
				 // Comparison always starts at 10 whatever the level; generateNumberstrue_false
				 // raises it.
				 maxNumber = 10;

				generateNumberstrue_false();
				return;
			}
		} else if (Pilihan.game_type == 5) {
			// multiplication tables
			{
				setContentView(R.layout.math_tables);
				
				inc = (TextView) findViewById(R.id.increment);
				inc.setOnClickListener(this);
			
				dec = (TextView) findViewById(R.id.decrement);
				dec.setOnClickListener(this);
		
				
				// text1 and table_number refer to the same view; text1 is used only to apply the
				// font.
				text1 = (TextView) findViewById(R.id.table_number);
				text1.setTypeface(m_tfFont);

				table_number = (TextView) findViewById(R.id.table_number);
				generateTable();
				return;
			}
		}
		// Only addition, subtraction and multiplication reach this point.
		AdView ad = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

	}

	@Override
	protected void onPause()
	{
		// Exceptions from the superclass call are caught and ignored, here and in onResume.
		try {
		
			super.onPause();
			} catch (Exception e) 	{
		}
	}

	@Override
	protected void onDestroy()
	{
		// spMain is null when sound was off, so release runs only for a pool created in onCreate.
		if (spMain != null)
			spMain.release();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		try {
			super.onResume();
			} catch (Exception e)
		{
		}
	}

	/**
	 * Plays the sound for a wrong answer.
	 */
	protected void playSoundBack()
	{
		if (backSoundId != 0)  {
			try {
				
				// Plays at full left and right volume, priority 0, no loop and normal rate; any
				// exception from play is ignored.
				spMain.play(backSoundId, 1, 1, 0, 0, 1);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Plays the sound for a right answer or the increment button.
	 */
	protected  void playSoundButton()
	{
		if (buttonSoundId != 0) { 
			try 	{
				
				spMain.play(buttonSoundId, 1, 1, 0, 0, 1);
			} catch (Exception e)
			{
			}
		}
	}


	
	/**
	 * Plays the exit sound, which the table decrement button uses; nothing plays when sound is off
	 * and the id is 0.
	 */
	protected void playSoundExit()
	{
		if (exitSoundId != 0) {
			try {
				
				spMain.play(exitSoundId, 1, 1, 0, 0, 1);
			} catch (Exception e) {
			}
		}
	}

}
