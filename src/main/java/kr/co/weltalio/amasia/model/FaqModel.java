package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * A frequently asked question of faqs/{gender}/{locale}. Nothing reads its fields yet.
 */
public class FaqModel implements Serializable {
}
