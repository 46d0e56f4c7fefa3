-- State league lookup (StateLeagueLookup): leagues by state code.
CREATE TABLE leagues (id TEXT PRIMARY KEY, name TEXT, state TEXT);
INSERT INTO leagues VALUES ('S-NY-1', 'New York State Softball', 'NY');
INSERT INTO leagues VALUES ('S-MA-1', 'Massachusetts State Softball', 'MA');
INSERT INTO leagues VALUES ('S-IL-1', 'Illinois State Softball', 'IL');
INSERT INTO leagues VALUES ('S-TX-1', 'Texas State Softball', 'TX');
INSERT INTO leagues VALUES ('S-CA-1', 'California State Softball', 'CA');
