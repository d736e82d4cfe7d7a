/*
 * Describes the LOCALAD table as 86 column names with a type for each at the same index. It builds
 * one ALTER TABLE statement for each of the eight last columns, indexes 78 to 85, so they can be
 * added to an existing table.
 */
package app.data.util;

public class LocalAdTableColumns {

	/**
	 * Position is the link to columnTypes: inserting or removing a name shifts every later index,
	 * including the fixed indexes 78 to 85 used by the statements below. The //0 and //7 markers
	 * give positions; for example, BUDGET_ELECTRICITY is index 7.
	 */
	public static final String[] columnNames = {
		"_id", //0
		"ADDESC",
		"BOX",
		"BUDGET_CHARGES",
		"BUDGET_CHARGESINCLUDED",
		"BUDGET_DEPOSIT",
		"BUDGET_DWELLINGTAX",
		"BUDGET_ELECTRICITY", //7
		"BUDGET_FEES",
		"BUDGET_GAZ",
		"BUDGET_PRICE",
		"BUDGET_REALESTATETAX",
		"BUDGET_WATER",
		"BUILDYEAR",
		"CELLAR",
		"CHIMNEY",
		"CONTACT_ADDRESS",
		"CONTACT_CITY",
		"CONTACT_CORPORATENAME",
		"CONTACT_CUSTOMERID",
		"CONTACT_MAIL",
		"CONTACT_MOBILE",
		"CONTACT_NAME",
		"CONTACT_POSTALCODE",
		"CONTACT_RCS",
		"CONTACT_SURNAME",
		"CONTACT_TEL",
		"CREATIONDATE",
		"DEPRECATED",
		"EXPOSITION",
		"FLOOR",
		"GARAGE",
		"GOODTYPE",
		"HEATING",
		"IDSTR",
		"INSIDECARPARK",
		"JOINT_CARETAKER",
		"JOINT_DIGICODE",
		"JOINT_LIFT",
		"JOINT_LOADS",
		"JOINT_NBFLOORS",
		"KITCHENSURFACE",
		"LANDSURFACE",
		"LIVINGROOMSURFACE",
		"LOC_CITYLABEL",
		"LOC_COUNTRYLABEL",
		"LOC_DEPARTMENTCODE",
		"LOC_DEPARTMENTLABEL",
		"LOC_LATITUDECITY",
		"LOC_LONGITUDECITY",
		"LOC_POSTALCODE",
		"MODIFICATIONDATE",
		"NBBEDROOMS",
		"NBROOMS",
		"NOISEISOLATION",
		"OPTIONSDATA",
		"OUTSIDECARPARK",
		"PHOTOSDATA",
		"PROXIMITY_BUS",
		"PROXIMITY_METRO",
		"PROXIMITY_MISC",
		"PROXIMITY_RER",
		"PROXIMITY_SCHOOLS",
		"PROXIMITY_SHOPS",
		"SURFACE",
		"SURFACECERTIFICATION",
		"SURFACEUNIT",
		"SWIMMINGPOOL",
		"THERMOISOLATION",
		"THUMBNAILDATA",
		"TRANSACT",
		"VISIT",
		"WORKS_ELECTRICITY",
		"WORKS_EMBELLISHMENT",
		"WORKS_HEAVYWORKS",
		"WORKS_MISC",
		"WORKS_PLUMBING",
		"PHOTO_COUNT",
		"CONSOLABEL",
		"CONSOVALUE",
		"CONTACT_LOGO",
		"CUSTOMERID",
		"GESLABEL",
		"GESVALUE",
		"NEWCLASSIFIED",
		"THUMBNAILSDATA"
	};
	
	/**
	 * Must stay the same length and order as columnNames. For example, index 27, CREATIONDATE, is
	 * TIMESTAMP, and indexes 55 and 57, OPTIONSDATA and PHOTOSDATA, are BLOB.
	 */
	public static final String[] columnTypes = {
		"INTEGER",
		"VARCHAR",
		"INTEGER",
		"FLOAT",
		"INTEGER",
		"FLOAT",
		"FLOAT",
		"FLOAT",
		"FLOAT",
		"FLOAT",
		"FLOAT",
		"FLOAT",
		"FLOAT",
		"INTEGER",
		"INTEGER",
		"INTEGER",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"TIMESTAMP",
		"INTEGER",
		"VARCHAR",
		"FLOAT",
		"INTEGER",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"INTEGER",
		"INTEGER",
		"INTEGER",
		"INTEGER",
		"FLOAT",
		"INTEGER",
		"FLOAT",
		"VARCHAR",
		"FLOAT",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"FLOAT",
		"FLOAT",
		"VARCHAR",
		"TIMESTAMP",
		"INTEGER",
		"INTEGER",
		"VARCHAR",
		"BLOB",
		"INTEGER",
		"BLOB",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"FLOAT",
		"INTEGER",
		"VARCHAR",
		"INTEGER",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"INTEGER",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"INTEGER",
		"VARCHAR",
		"INTEGER",
		"VARCHAR",
		"VARCHAR",
		"VARCHAR",
		"INTEGER",
		"INTEGER",
		"BLOB"
	};

	/**
	 * Index 79 is CONSOVALUE, giving ALTER TABLE LOCALAD ADD CONSOVALUE INTEGER; the label
	 * statement below uses index 78, CONSOLABEL, as VARCHAR.
	 */
	public static final String consoValueSql = ("ALTER TABLE " + "LOCALAD" + " ADD " + columnNames[79] + " " + columnTypes[79]);
	public static final String consoLabelSql = ("ALTER TABLE " + "LOCALAD" + " ADD " + columnNames[78] + " " + columnTypes[78]);

	/**
	 * Indexes 80 and 81 give CONTACT_LOGO VARCHAR and CUSTOMERID VARCHAR.
	 */
	public static final String contactLogoSql = ("ALTER TABLE " + "LOCALAD" + " ADD " + columnNames[80] + " " + columnTypes[80]);
	public static final String customerIdSql = ("ALTER TABLE " + "LOCALAD" + " ADD " + columnNames[81] + " " + columnTypes[81]);
	
	/**
	 * Indexes 82 and 83 give GESLABEL VARCHAR and GESVALUE INTEGER.
	 */
	public static final String gesLabelSql = ("ALTER TABLE " + "LOCALAD" + " ADD " + columnNames[82] + " " + columnTypes[82]);
	public static final String gesValueSql = ("ALTER TABLE " + "LOCALAD" + " ADD " + columnNames[83] + " " + columnTypes[83]);
	
	/**
	 * Index 84 adds NEWCLASSIFIED as INTEGER.
	 */
	public static final String newClassifiedSql = ("ALTER TABLE " + "LOCALAD" + " ADD " + columnNames[84] + " " + columnTypes[84]);

	/**
	 * Index 85, the last column, adds THUMBNAILSDATA as BLOB. The statement has no DEFAULT clause,
	 * so existing rows hold NULL there.
	 */
	public static final String thumbnailsDataSql = ("ALTER TABLE " + "LOCALAD" + " ADD " + columnNames[85] + " " + columnTypes[85]);

}
