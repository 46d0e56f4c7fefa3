-- School lookup (SchoolLookup): schools by state and city.
CREATE TABLE mp_schools (mp_id TEXT PRIMARY KEY, name TEXT, full_name TEXT, city TEXT, state TEXT);
INSERT INTO mp_schools VALUES ('mp-1', 'Central', 'Central High School', 'Springfield', 'IL');
INSERT INTO mp_schools VALUES ('mp-2', 'Lincoln', 'Lincoln High School', 'Chicago', 'IL');
INSERT INTO mp_schools VALUES ('mp-3', 'Central', 'Central High School', 'Springfield', 'MA');
INSERT INTO mp_schools VALUES ('mp-4', 'Harbor', 'Harbor Academy', 'Boston', 'MA');
INSERT INTO mp_schools VALUES ('mp-5', 'Westside', 'Westside High School', 'Austin', 'TX');
INSERT INTO mp_schools VALUES ('mp-6', 'Bayview', 'Bayview High School', 'San Francisco', 'CA');
