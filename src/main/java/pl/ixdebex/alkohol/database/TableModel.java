package pl.ixdebex.alkohol.database;

// One row of any table of the database; the fields are named after its columns
public class TableModel {

	public String Id;
	public String DrugName;
	public String Interaction;
	public String IdAlcoholInfluence;
	public String IdAlcoholObservation;
	public String Value;
	public String Id_Drug;
	public String Id_Active_substance;

	public String getId() {
		return Id;
	}

	public String getDrugName() {
		return DrugName;
	}

	public String getInteraction() {
		return Interaction;
	}

	public String getIdAlcoholInfluence() {
		return IdAlcoholInfluence;
	}

	public String getIdAlcoholObservation() {
		return IdAlcoholObservation;
	}

	public String getValue() {
		return Value;
	}

	public String getId_Active_substance() {
		return Id_Active_substance;
	}
}
