-- Zip code lookup (ZipCodeLookup): a small sample of places.
CREATE TABLE zipcodes (ZIPCODE TEXT PRIMARY KEY, CITY TEXT, STATECODE TEXT, STATENAME TEXT);
INSERT INTO zipcodes VALUES ('10001', 'New York', 'NY', 'New York');
INSERT INTO zipcodes VALUES ('14201', 'Buffalo', 'NY', 'New York');
INSERT INTO zipcodes VALUES ('02108', 'Boston', 'MA', 'Massachusetts');
INSERT INTO zipcodes VALUES ('01103', 'Springfield', 'MA', 'Massachusetts');
INSERT INTO zipcodes VALUES ('60601', 'Chicago', 'IL', 'Illinois');
INSERT INTO zipcodes VALUES ('62701', 'Springfield', 'IL', 'Illinois');
INSERT INTO zipcodes VALUES ('73301', 'Austin', 'TX', 'Texas');
INSERT INTO zipcodes VALUES ('77001', 'Houston', 'TX', 'Texas');
INSERT INTO zipcodes VALUES ('94103', 'San Francisco', 'CA', 'California');
INSERT INTO zipcodes VALUES ('90001', 'Los Angeles', 'CA', 'California');
