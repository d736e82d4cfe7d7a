/*
 * Table from each m_2 ordinal to a case number: POSITIVE 1, NEGATIVE 2, NEUTRAL 3, any other 0.
 */
package d.b.a;

public final class d_2 {
	public static final int[] $SwitchMap$d$b$a$m_2 = new int[m_2.values().length];

	static {
		$SwitchMap$d$b$a$m_2[m_2.POSITIVE.ordinal()] = 1;
		$SwitchMap$d$b$a$m_2[m_2.NEGATIVE.ordinal()] = 2;
		$SwitchMap$d$b$a$m_2[m_2.NEUTRAL.ordinal()] = 3;
	}
}
