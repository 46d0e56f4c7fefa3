-- Zip code lookup (ZipCodeLookup): a small sample of places.
CREATE TABLE zipcodes (ZIPCODE TEXT PRIMARY KEY, CITY TEXT, STATECODE TEXT, STATENAME TEXT, LATITUDE REAL, LONGITUDE REAL);
INSERT INTO zipcodes VALUES ('10001', 'New York', 'NY', 'New York', 40.7506, -73.9971);
INSERT INTO zipcodes VALUES ('14201', 'Buffalo', 'NY', 'New York', 42.8967, -78.8846);
INSERT INTO zipcodes VALUES ('02108', 'Boston', 'MA', 'Massachusetts', 42.3576, -71.0684);
INSERT INTO zipcodes VALUES ('01103', 'Springfield', 'MA', 'Massachusetts', 42.1043, -72.5919);
INSERT INTO zipcodes VALUES ('60601', 'Chicago', 'IL', 'Illinois', 41.8858, -87.6181);
INSERT INTO zipcodes VALUES ('62701', 'Springfield', 'IL', 'Illinois', 39.8003, -89.6495);
INSERT INTO zipcodes VALUES ('73301', 'Austin', 'TX', 'Texas', 30.2672, -97.7431);
INSERT INTO zipcodes VALUES ('77001', 'Houston', 'TX', 'Texas', 29.7604, -95.3698);
INSERT INTO zipcodes VALUES ('94103', 'San Francisco', 'CA', 'California', 37.7725, -122.4147);
INSERT INTO zipcodes VALUES ('90001', 'Los Angeles', 'CA', 'California', 33.9731, -118.2479);
