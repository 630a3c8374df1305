import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

	@BeforeClass
	public static void launch() {
		Phone.launch();
		Phone.show(StartScreen.class);
	}

	@Test
	public void topScoreReturnsTheEarlierOneAndStoresOnlyAHigherOne() {
		Records records = new Records();
		assertEquals(0, records.top_score(0));
		assertEquals(0, records.top_score(30));
		assertEquals(30, records.top_score(20));
		assertEquals(30, new Records().top_score(31));
		assertEquals(31, new Records().top_score(0));
	}
}
