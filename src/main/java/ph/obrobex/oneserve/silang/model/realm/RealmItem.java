/*
 * Realm-stored label and count, set through updateLabel and updateCount; getDisplayLabel returns
 * the label.
 */
package ph.obrobex.oneserve.silang.model.realm;

import io.realm.RealmObject;

public class RealmItem extends RealmObject {

	private String label;
	private int count;

	public void updateLabel(String label) {
		this.label = label;
	}

	public String getDisplayLabel() {
		return label;
	}

	public void updateCount(int count){
		this.count = count;
	}
}
