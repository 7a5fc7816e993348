package belajar.berhitung.angka;

/**
 * Static so both activities share current choices without Intent extras.
 */
public class Pilihan 
{

	//0 --> stop
	//1 --> addition
	//2 --> subtraction
	//3 --> multiplication
	//4 --> division
	//5 --> tables
	//6 --> numbers
	protected static byte game_type;
	
	//1 --> normal
	//2 --> advance
	//3 --> expert
	protected static byte game_level;
	
	//1 --> on
	//0 --> off
	protected static byte sound_selector;
	
}
